/*
 * Static tables that pair each numeric file id passed to ADRT.onClassLoad and onMethodEnter, such
 * as 185 and 5841, with a source path and with lists of related ids.
 */
package adrt;

public class ADRTMetadata {

  /**
   * Position i here lines up with position i in every other array, which all hold 11 entries.
   */
  public static int[] FILE_IDS = new int[] { 169, 170, 171, 172, 184, 185, 187, 188, 190, 194, 5841 };

  public static String[] FILE_NAMES = new String[] { "com/zalvolio/lktRun/MainActivity.java", "com/zalvolio/lktRun/lktTileService.java", "com/zalvolio/lktRun/CommandService.java", "com/zalvolio/lktRun/LKTWidgetProvider.java", "com/zalvolio/lktRun/R.java", "com/zalvolio/lktRun/BuildConfig.java", "com/alertdialogpro/R.java", "com/alertdialogpro/material/R.java", "dmax/dialog/R.java", "android/support/v7/appcompat/R.java", "com/zalvolio/lktRun/InstantTileService.java" };

  /**
   * Only the entries for ids 170 and 5841 are non-null, and each holds 169.
   */
  public static int[][] FILE_CALLED_FILES = new int[][] { null, new int[] { 169 }, null, null, null, null, null, null, null, null, new int[] { 169 } };

  /**
   * Every entry is null.
   */
  public static int[][] FILE_CALLING_FILES = new int[][] { null, null, null, null, null, null, null, null, null, null, null };

}
