/*
 * Stand-in for the RootShell library's command, written from this app's calls: the lines to run in
 * the shell, and the callbacks that Shell calls on the main looper.
 */
package com.stericson.RootShell.execution;

/**
 * Unlike the library's Command, it has no timeout or commandTerminated.
 */
public class Command {
  final int id;
  final String[] lines;

  public Command(int id, String... lines) {
    this.id = id;
    this.lines = lines;
  }

  /** Called for each line the command prints, stderr included; never for an empty line. */
  public void commandOutput(int id, String line) {
  }

  /** Called once the command has ended, after its last output line. */
  public void commandCompleted(int id, int exitCode) {
  }
}
