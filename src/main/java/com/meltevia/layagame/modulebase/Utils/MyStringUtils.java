/*
 * Parses fixed-pattern date-time text into epoch milliseconds and turns parse failures into
 * unchecked exceptions.
 */
package com.meltevia.layagame.modulebase.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyStringUtils {
    /**
     * yyyy-MM-dd HH:mm:ss in the device's time zone to epoch millis.
     */
    public static long String2Long(String date) {
        try {
            // Locale.US keeps the digits fixed whatever the device language. SimpleDateFormat is
            // lenient by default, so out-of-range fields roll over instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}
