/*
 * Stand-in for the tracing thread of AIDE's debugger runtime (see ADRT): every call does nothing.
 */
package adrt;

public class ADRTThread {
  public void onStatementStart(int line) {
  }

  public void onThisAvailable(Object thiz) {
  }

  public void onObjectVariableDeclare(String name, int slot) {
  }

  public void onIntVariableDeclare(String name, int slot) {
  }

  public void onVariableWrite(int slot, Object value) {
  }

  public void onMethodExit() {
  }
}
