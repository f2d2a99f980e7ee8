/*
 * Stand-in for the RootShell library's exception: su ended without opening a shell.
 */
package com.stericson.RootShell.exceptions;

public class RootDeniedException extends Exception {
  public RootDeniedException(String message) {
    super(message);
  }
}
