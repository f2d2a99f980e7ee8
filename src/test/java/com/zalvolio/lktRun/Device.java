/*
 * Test helpers: profile writes one line to LKT.prop in the directory named by LKT_DATA, and
 * profile() reads it back trimmed. drain waits until the root shell has finished everything queued
 * before it.
 */
package com.zalvolio.lktRun;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.stericson.RootShell.execution.Command;
import com.stericson.RootTools.RootTools;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;

/** The device stand-in's /data/LKT.prop, and waiting for the root shell's callbacks. */
final class Device {
  static void profile(String text) throws Exception {
    // Path.of throws NullPointerException when LKT_DATA is unset.
    Path data = Path.of(System.getenv("LKT_DATA"));
    Files.createDirectories(data);
    Files.writeString(data.resolve("LKT.prop"), text + "\n");
  }

  static String profile() throws Exception {
    return Files.readString(Path.of(System.getenv("LKT_DATA"), "LKT.prop")).trim();
  }

  /** Runs the main looper until every command added to the root shell before has called back. */
  static void drain() throws Exception {
    AtomicBoolean done = new AtomicBoolean();
    // The shell runs commands in order and posts their callbacks in order, so once this no-op
    // completes on the main looper every earlier callback has run.
    RootTools.getShell(true).add(new Command(0, "true") {
      @Override
      public void commandCompleted(int id, int exitCode) {
        done.set(true);
      }
    });
    for (long end = System.currentTimeMillis() + 10_000; !done.get(); Thread.sleep(10)) {
      if (System.currentTimeMillis() > end) fail("the root shell did not answer");
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
