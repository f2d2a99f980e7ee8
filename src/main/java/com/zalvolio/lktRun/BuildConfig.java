package com.zalvolio.lktRun;

public final class BuildConfig {
  /**
   * Switches between the plain and the ADRT-traced code paths.
   */
  private static boolean adrt$enabled;

  static {
    adrt.ADRT.onClassLoad(185, "com.zalvolio.lktRun.BuildConfig");
  }

  public final static boolean DEBUG = true;

  public BuildConfig() {
    if (adrt$enabled) {
      adrt.ADRTThread adrtThread = adrt.ADRT.onMethodEnter(185);
      try {
        adrtThread.onStatementStart(5);
        adrtThread.onThisAvailable(this);
        adrtThread.onStatementStart(6);
      } finally {
        adrtThread.onMethodExit();
      }
    }
  }
}
