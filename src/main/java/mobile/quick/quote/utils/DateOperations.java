/*
 * Converts, shifts and measures dates that are held as strings, mostly in "dd/MM/yyyy" or
 * "yyyy-MM-dd'T'HH:mm:ss" form. Each method builds its own SimpleDateFormat, parses the input,
 * adjusts or measures it with Calendar or millisecond arithmetic, and formats or returns the
 * result. On bad input, most methods print the stack trace and return null, 0 or false.
 * printDifference instead throws IllegalArgumentException, and both vehicle-age methods pass the
 * ParseException to the caller. The static fields are written by dateFormat, dateFormatTwo and
 * getYear, and each call reassigns them before use.
 */
package mobile.quick.quote.utils;

import android.content.Context;
import android.util.Log;

import app.util.AppHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateOperations {

    /**
     * Static and reassigned by each call that uses them; no method reads a value left by an
     * earlier call.
     */
    private static SimpleDateFormat outputFormat;
    private static SimpleDateFormat inputFormat;
    private static Date date, newdate;
    /**
     * Turns a timestamp such as "2023-03-15T10:20:30" into "15/03/2023", dropping the time of day.
     */
    public static String dateFormat(String date_replace) {
        try {
            inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            outputFormat = new SimpleDateFormat("dd/MM/yyyy");
            newdate = inputFormat.parse(date_replace);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // If parsing fails, null is returned.
        String output = outputFormat.format(newdate);
        return output;
    }
    /**
     * Same parsing as dateFormat, but the day, month and year are joined with '=', so
     * "2023-03-15T10:20:30" gives "15=03=2023".
     */
    public static String dateFormatTwo(String date_replace) {
        try {
            inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            outputFormat = new SimpleDateFormat("dd=MM=yyyy");
            newdate = inputFormat.parse(date_replace);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        String output = outputFormat.format(newdate);
        return output;
    }

    /**
     * Input and output both use dd/MM/yyyy. For example, "31/12" of one year becomes "01/01" of
     * the next.
     */
    public static String getNextDate(String curDate){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            c.setTime(sdf.parse(curDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Calendar carries over month and year ends. If parsing fails, null is returned.
        c.add(Calendar.DATE, 1);  // number of days to add
        String output1 = sdf.format(c.getTime());
        return output1;
    }

    /**
     * Uses a two-digit year, unlike getCurrentDate, which has the same day and month layout.
     */
    public static String getCurrentDateINDateOnlyFormat(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
        return  dateFormat.format(cal.getTime());
    }
    public static String getCurrentDateforAge(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return  dateFormat.format(cal.getTime());
    }

    /**
     * Parses and re-formats in the same pattern. Because SimpleDateFormat is lenient by default,
     * this pads and normalises the input: "5/3/2023" gives "05/03/2023". reportDate stays null
     * when parsing fails.
     */
    public static String regDateFormat(String curDate) {
        String reportDate = null;
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date strDate = df.parse(curDate);
            System.out.println(strDate);
            System.out.println(df.format(strDate));
            reportDate = df.format(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reportDate;
    }

    /**
     * Twelve digits with no separators: a two-digit year and a 24-hour clock, down to the second.
     */
    public static String getCurentDateInComplteFormat() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyHHmmss");
        return  dateFormat.format(cal.getTime());
    }

    public static String convertDateIntoGregorianFormat(String strDate) {
        String reportDate;
        Date date = null;
        SimpleDateFormat sdf = null;
        System.out.println("txtRegistrationDate : " + strDate);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        try {
            date = df.parse(strDate);
            // sdf is created only after a successful parse. Bad input returns null.
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        // The input carries no time of day, so the result always ends in "T00:00:00".
        reportDate = sdf.format(date);
        return reportDate;
    }

    /**
     * Returns the day before the same date one year later, as a yyyy-MM-dd'T'HH:mm:ss string at
     * midnight. For example, 15/03 gives 14/03 of the next year. For 29/02, adding a year pins the
     * date to 28/02, and subtracting a day then gives 27/02.
     */
    public static String nextYearDate(String curDate) {
        Calendar c = Calendar.getInstance();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            c.setTime(sdf.parse(curDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        c.add(Calendar.YEAR, 1);
        c.add(Calendar.DATE, -1);
        return sdf1.format( c.getTime() );
    }
    /**
     * Reverses the formats of nextYearDate: it parses the T-form and returns dd/MM/yyyy, after
     * adding year years and subtracting one day. A year of 0 simply yields the previous day; a
     * negative year moves the date backwards.
     */
    public static String setYear(String curDate, int year) {
        Calendar c = Calendar.getInstance();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            c.setTime(sdf.parse(curDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
        c.add(Calendar.YEAR, year);
        c.add(Calendar.DATE, -1);
        return sdf1.format( c.getTime() );
    }

    /**
     * Returns the four-digit year of a dd/MM/yyyy date, or null if parsing fails; it also
     * overwrites the static date field.
     */
    public static String getYear(String curDate) {
        String reportDate = null;
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        try {
            date = df.parse(curDate);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
            reportDate = sdf1.format( date );
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return reportDate;
    }

    /**
     * Computes the age in years as inclusive days divided by 365. Math.abs makes the order of the
     * two dates irrelevant. A parse failure propagates as ParseException.
     */
    public static double ageOfVehicleOld(String manufactureDate, String purchaseDate) throws ParseException {
        double ageOfVehicle = 0.00;
        String.format("%.2f", ageOfVehicle);

        String dateStart = manufactureDate;
        String dateStop = purchaseDate;

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date d1 = format.parse(dateStop);
        Date d2 = format.parse(dateStart);

        long diff = Math.abs(d1.getTime() - d2.getTime());

        // Integer division truncates to whole days.
        long diffDays = diff / (24 * 60 * 60 * 1000);

        Log.e("diffDays", diffDays + " ");

        // both end days are counted
        ageOfVehicle = ((diffDays + 1) / 365.00);

        Log.e("Age", ageOfVehicle + " yr");
        // Once the fractional part, rounded to two places by AppHelper.roundDecimal, exceeds 0.99, the age
        // is rounded up to the next whole year.
        if (AppHelper.roundDecimal(ageOfVehicle-(int) ageOfVehicle,2 ) > 0.99) {
            ageOfVehicle = Math.ceil(ageOfVehicle);
        }
        // This branch affects only the log text; the returned value is the same either way.
        if (ageOfVehicle > 1) {
            Log.e("age", "age is more than 1yr : " + ageOfVehicle + " yrs");
        } else {
            Log.e("age", "age is less than 1yr  : " + ageOfVehicle + " months");
        }
        return ageOfVehicle;
    }

    /**
     * Works like ageOfVehicleOld, but divides by 365.20 instead of 365 when any calendar year from
     * the manufacture year to the purchase year is a leap year. When the purchase year is earlier
     * than the manufacture year, the loop does not run and 365 is used.
     */
    public static double ageOfVehicle(String manufactureDate, String purchaseDate) throws ParseException {
        double ageOfVehicle = 0.00;
        String.format("%.2f", ageOfVehicle);

        String dateStart = manufactureDate;
        String dateStop = purchaseDate;

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date d1 = format.parse(dateStop);
        Date d2 = format.parse(dateStart);
        // calendar holds the manufacture date and calendar1 the purchase date; they are used only
        // to read the years for the leap-year scan.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(d2);
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(d1);

        long diff = Math.abs(d1.getTime() - d2.getTime());
        long diffDays = diff / (24 * 60 * 60 * 1000);

        boolean isLeap = false;
        // Used only for its isLeapYear check, which does not depend on the calendar's own date.
        GregorianCalendar gc = new GregorianCalendar();

        // Loop from the start year, till the end year
        for (int year = calendar.get(Calendar.YEAR);
             year <= calendar1.get(Calendar.YEAR); year++) {

            // If it is a leap year, break the loop
            if (gc.isLeapYear(year)) {
                isLeap = true;
                break;
            }
        }
        Log.e("diffDays", diffDays + " ");
        // both end days are counted
        if (isLeap) {
            // For example, 365 days apart across a leap year gives 366/365.2 ≈ 1.0022.
            ageOfVehicle = ((diffDays + 1)/365.20);
        }else{
            ageOfVehicle = ((diffDays + 1)/365.00);
        }

        Log.e("Age", ageOfVehicle + " yr");
        // For example, 364 days with a leap year gives 365/365.2 ≈ 0.99945; its fraction rounds to
        // 1.00, so the age becomes 1.0.
        if (AppHelper.roundDecimal(ageOfVehicle-(int) ageOfVehicle,2 ) > 0.99) {
            ageOfVehicle = Math.ceil(ageOfVehicle);
        }
        if (ageOfVehicle > 1) {
            Log.e("age", "age is more than 1yr : " + ageOfVehicle + " yrs");
        } else {
            Log.e("age", "age is less than 1yr  : " + ageOfVehicle + " months");
        }
        return ageOfVehicle;
    }

    /**
     * Turns the millisecond gap into a Calendar date counted from the epoch. Years past 1970 give
     * whole years, MONTH gives whole months, and any leftover days add one more month. Equal dates
     * give year 0, month 0 and DATE 1, so the result is 0. The result is also 0 when either date
     * fails to parse.
     */
    public static int getDiffInMonths(String mDate, String pDate) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date dateStart = null;
        int diffInMonths = 0;
        try {
            dateStart = timeFormat.parse(mDate);
            long MDate = dateStart.getTime();
            Date date2 = timeFormat.parse(pDate);
            long PDate = date2.getTime();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(PDate - MDate);
            int year = c.get(Calendar.YEAR) - 1970;
            diffInMonths = c.get(Calendar.MONTH);
            // Calendar.DATE is at least 1, so a month is added only when days remain beyond whole
            // months. A 45-day gap gives 0*12 + 1 + 1 = 2.
            diffInMonths = year * 12 + (c.get(Calendar.DATE) > 1 ? diffInMonths + 1 : diffInMonths);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffInMonths;
    }
    /**
     * Converts the month count from getDiffInMonths into years; for example, 18 months gives 1.5.
     */
    public static double getAgeFromMonths(String mDate, String pDate) {
        double diffInMonths = getDiffInMonths(mDate, pDate);
        double ageOfVehicleMonths = diffInMonths / 12.00;
        return ageOfVehicleMonths;
    }

    /**
     * Each date is parsed with its own pattern. The result is -1 when fDate is later, 1 when it is
     * earlier, and 0 when the dates are equal or either parse fails.
     */
    public static int dateCompare(String fDate, String cDate, String fFormat, String cFormat) {
        int status = 0;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat(fFormat);
            SimpleDateFormat timeFormat1 = new SimpleDateFormat(cFormat);
            Date date1 = timeFormat.parse(fDate);
            Date date2 = timeFormat1.parse(cDate);

            if(date1.compareTo(date2) > 0){
                System.out.println("Date1 is after Date2");
                status = -1;
            }
            else if(date1.compareTo(date2) < 0){
                System.out.println("Date1 is before Date2");
                status = 1;
            }
            else if(date1.compareTo(date2) == 0){
                System.out.println("Date1 is equal to Date2");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Returns the whole days from pDate to mDate, truncated toward zero. The result is negative
     * when mDate is the earlier date. Hours, minutes and seconds are computed only for printing.
     */
    public static long printDifference(Context context, String mDate, String pDate) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = timeFormat.parse(mDate);
            date2 = timeFormat.parse(pDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // The parse error is rethrown unchecked, so callers get an exception rather than a
            // default value.
            throw new IllegalArgumentException(e);
        }

        //milliseconds
        long different = date1.getTime() - date2.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Each division takes the whole units and each remainder carries forward; for example,
        // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.println(elapsedDays + " days, ");
        System.out.println(elapsedHours + " hours, ");
        System.out.println(elapsedMinutes + " minutes, ");
        System.out.println(elapsedSeconds + " seconds.");

        return elapsedDays;

    }

    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(cal.getTime());
    }

    public static String getCurrentDateTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return dateFormat.format(cal.getTime());
    }

    /**
     * Returns true when cDateTime is less than 10 whole minutes after fDateTime; 9 minutes 59
     * seconds truncates to 9. It also returns true when cDateTime is earlier, because the negative
     * gap is below 10. It returns false when either string fails to parse.
     */
    public static boolean findTimeInMinutesDiff(String fDateTime, String cDateTime) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        long minutes=0;
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(fDateTime);
            d2 = format.parse(cDateTime);
            long diff = d2.getTime() - d1.getTime();
            minutes = (diff / 1000) / 60;

            System.out.print("Difference between the two dates is: ");
            System.out.println(minutes + "minutes");
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return false;
        }
        return minutes < 10;

    }
}
