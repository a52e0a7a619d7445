/*
 * Runs two background counters that each tick from 1 to 9999 and wrap, sleeping a Config delay
 * between ticks. The doWork loop adds calcResult to the static inc each time its counter reaches
 * 9998, then saves inc through User and the "count" preferences. The postUITV loop shows its own
 * counter on a TextView and ProgressBar. Near the end of each cycle it shows inc divided by
 * 10,000,000 with a one-second colour flash. stopWork and stopWorkUI clear the flags that end each
 * loop.
 */
package ps.ethserverminer.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Simulation2 {
    /**
     * Static, so all instances share it; the postUITV display reads the total that doWork adds to.
     */
    public static long inc = 0;
    /**
     * Static and shared by all doWork threads, unlike the instance counters pr and prr.
     */
    private static int progress = 0;
    int pr = 0;
    int prr = 0;
    public static int bonusLevel = 0;

    private int progressStatus = 0;
    private Handler handler = new Handler();
    private Thread thread;
    public boolean isWake;
    private boolean isW = true;

    public void doWork(final Context context) {
        isW = true;
        thread = new Thread(new Runnable() {
            public void run() {
                // The counter wraps from 9999 back to 1 and never reaches 10000, so only clearing
                // isW ends the loop.
                while (progressStatus < 10000 && isW) {
                    progressStatus = doSomeWork();
                    // Hit once per 9999-tick cycle; with a 10 ms delay that is about every 100
                    // seconds.
                    if (progressStatus == 9998) {
                        inc += calcResult();
                        User.setCurrentNumber(inc);
                        SharedPreferences prefs = context.getSharedPreferences(
                                "count",Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("count", User.getCurrentNumber());
                        editor.commit();
                    }
                }
            }

            private int doSomeWork() {
                try {
                    // ---simulate doing some work---
                    Thread.sleep(Config.getInstance(context).getBaseDellayMillis());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (progress == 9999) {
                    progress = 0;
                }
                return ++progress;
            }
        });
        thread.start();
    }

    /**
     * Levels 1 to 8 give 8 + 2 × level, e.g. level 3 gives 14; any other value, including 0, gives
     * 8.
     */
    public static int calcResult() {

        if (bonusLevel == 1) {
            return 10;
        } else if (bonusLevel == 2) {
            return 12;
        } else if (bonusLevel == 3) {
            return 14;
        } else if (bonusLevel == 4) {
            return 16;
        } else if (bonusLevel == 5) {
            return 18;
        } else if (bonusLevel == 6) {
            return 20;
        } else if (bonusLevel == 7) {
            return 22;
        } else if (bonusLevel == 8) {
            return 24;
        }
        return 8;
    }

    public void stopWork() {
        isW = false;
    }

    public void postUITV(final TextView textView, final TextView prohressTV, final ProgressBar progressBar, final Context context) {
        isWake = true;
        thread = new Thread(new Runnable() {
            public void run() {
                while (pr < 10000 && isWake) {
                    pr = doSomeWork();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Integer division gives 0 to 999. The posted runnable reads pr when
                            // it runs, so the counter may have moved on by then.
                            prohressTV.setText("" + pr / 10);
                            progressBar.setProgress(pr);
                        }
                    });
                    // Both 9998 and 9999 pass this test, so the display update is posted twice per
                    // cycle.
                    if (pr >= 9998) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Divides inc by 10,000,000 as a float and shows up to 7 decimals
                                // with English symbols, e.g. inc 1234 shows 0.0001234. A float
                                // keeps only about seven significant digits.
                                String prRep = String.valueOf(inc / 10000000f);
                                DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                                decimalFormat.setMaximumFractionDigits(7);
                                String original = decimalFormat.format(Float.parseFloat(prRep));
                                textView.setText("" + original);
                                textView.setTextColor(Color.parseColor("#41DAAE"));
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        textView.setTextColor(Color.parseColor("#081B39"));
                                    }
                                }, 1000);
                            }
                        }, 100);

                    }
                }
            }


            private int doSomeWork() {
                try {
                    // ---simulate doing some work---
                    Thread.sleep(Config.getInstance(context).getBaseDellayMillis()+1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (prr == 9999) {
                    prr = 0;
                }
                return ++prr;
            }
        });
        thread.start();
    }

    public void stopWorkUI() {

        isWake = false;
    }

}
