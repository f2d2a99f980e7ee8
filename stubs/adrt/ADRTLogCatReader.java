/*
 * Stand-in for the log reader of AIDE's debugger runtime (see ADRT): it does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
  public static void onContext(Context context, String debuggerPackage) {
  }
}
