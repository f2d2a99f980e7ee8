/*
 * Stand-in for the RootShell library's shell, written from this app's calls: a running shell
 * process. Each added command's lines are written to it; every line it prints (stderr too) goes to
 * the command's commandOutput, then its exit code to commandCompleted, both on the main looper.
 */
package com.stericson.RootShell.execution;

import android.os.Handler;
import android.os.Looper;

import com.stericson.RootShell.exceptions.RootDeniedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Shell {
  /**
   * Printed with the exit code after each command. Output without a final newline ends where it
   * starts, on the same line.
   */
  private static final String DONE = "--root-shell-done-- ";
  private static final long OPEN_SECONDS = 10;

  private final Process process;
  private final Writer input;
  private final Queue<Command> running = new ConcurrentLinkedQueue<>();
  private final CountDownLatch opened = new CountDownLatch(1);
  private volatile boolean answered;

  public Shell(String program) throws IOException, TimeoutException, RootDeniedException {
    process = new ProcessBuilder(program).redirectErrorStream(true).start();
    input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
    Thread reader = new Thread(this::read, program + " output");
    reader.setDaemon(true);
    reader.start();
    // A su that refuses root ends without running the first echo; one still asking times out.
    write("echo " + DONE + "0\n");
    try {
      if (!opened.await(OPEN_SECONDS, TimeUnit.SECONDS)) {
        process.destroy();
        throw new TimeoutException(program + " did not answer");
      }
    } catch (InterruptedException e) {
      process.destroy();
      throw new InterruptedIOException(program + " was not waited for");
    }
    if (!answered) {
      throw new RootDeniedException(program + " ended without a shell");
    }
  }

  public boolean isOpen() {
    return process.isAlive();
  }

  /**
   * The library's add returns the added command; this one returns nothing.
   */
  public synchronized void add(Command command) throws IOException {
    running.add(command);
    StringBuilder text = new StringBuilder();
    for (String line : command.lines) {
      text.append(line).append('\n');
    }
    write(text.append("echo ").append(DONE).append("$?\n").toString());
  }

  private void write(String text) throws IOException {
    input.write(text);
    input.flush();
  }

  private void read() {
    try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = output.readLine()) != null; ) {
        int done = line.indexOf(DONE);
        if (!answered) {
          answered = done >= 0;
          if (answered) opened.countDown();
          continue;
        }
        String text = done < 0 ? line : line.substring(0, done);
        Command command = done < 0 ? running.peek() : running.poll();
        if (command == null) continue;
        if (!text.isEmpty()) {
          onMain(() -> command.commandOutput(command.id, text));
        }
        if (done >= 0) {
          int exitCode = Integer.parseInt(line.substring(done + DONE.length()).trim());
          onMain(() -> command.commandCompleted(command.id, exitCode));
        }
      }
    } catch (IOException e) {
      // the shell has ended: isOpen tells the next caller to start another
    } finally {
      opened.countDown();
    }
  }

  private static void onMain(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }
}
