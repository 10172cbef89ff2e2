/*
 * Gives each bindable property or layout variable name a distinct integer id, counting up from 0
 * in alphabetical order after _all. Binding classes compare an incoming id against these constants
 * in setVariable and in change callbacks to decide what changed.
 */
package tv.melnolia.android;

public class BR {
  /**
   * Id 0 is what an observable reports when any or all of its properties may have changed, rather
   * than one named property.
   */
  public static final int _all = 0;

  public static final int hasNotEnded = 1;

  public static final int hasStarted = 2;

  public static final int iitem = 3;

  public static final int index = 4;

  public static final int inner = 5;

  public static final int isHalfHour = 6;

  public static final int item = 7;

  public static final int landscape = 8;

  public static final int lastPositionProgress = 9;

  public static final int line = 10;

  public static final int loaded = 11;

  public static final int loading = 12;

  public static final int loadingFailed = 13;

  public static final int loadingStage = 14;

  public static final int pin = 15;

  public static final int poster = 16;

  public static final int presenter = 17;

  public static final int progress = 18;

  public static final int recorded = 19;

  public static final int remainingCapacity = 20;

  public static final int remainingCapacityPerc = 21;

  public static final int subtitle = 22;

  public static final int tablet = 23;

  public static final int title = 24;

  public static final int untilDeletion = 25;

  public static final int usedHours = 26;

  public static final int usedMinutes = 27;

  public static final int usedMinutesSum = 28;

  public static final int viewModel = 29;
}
