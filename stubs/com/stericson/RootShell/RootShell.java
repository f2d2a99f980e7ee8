/*
 * Stand-in for the RootShell library, written from this app's calls: one shell, started with su
 * (sh when root is not asked) as found on PATH, kept while it lives.
 */
package com.stericson.RootShell;

import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Shell;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class RootShell {
  /**
   * Shared by root and plain calls; the library keeps separate shells.
   */
  private static Shell shell;

  public static synchronized Shell getShell(boolean root) throws IOException, TimeoutException, RootDeniedException {
    if (shell == null || !shell.isOpen()) {
      shell = new Shell(root ? "su" : "sh");
    }
    return shell;
  }
}
