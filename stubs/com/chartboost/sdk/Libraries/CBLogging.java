// Stand-in for Chartboost's CBLogging: only the logging level that the code sets.
package com.chartboost.sdk.Libraries;

public class CBLogging {
    public enum Level { ALL }
}
