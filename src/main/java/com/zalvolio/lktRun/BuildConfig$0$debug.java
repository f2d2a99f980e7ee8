/*
 * Declares an empty public class with no members.
 */
package com.zalvolio.lktRun;

public class BuildConfig$0$debug {
}
