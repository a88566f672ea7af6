/*
 * Converts, compares and shifts dates held as strings, mostly in dd/MM/yyyy form and in a
 * yyyy-MM-dd'T'HH:mm:ss form, with a new SimpleDateFormat on each call in the device's default
 * time zone. Other helpers give a fractional age in years, whole-day gaps, a ten-minute window
 * test, the next day, term ends one year less a day, and the current time in several layouts. Some
 * conversions write their formatters and parsed dates into static fields shared across calls. On a
 * parse failure, a method either throws IllegalArgumentException, prints the error and falls back
 * to a default, or lets ParseException propagate, depending on the method.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {


    /**
     * Shared by isoToDisplayDate and isoToDashedDate; both reassign these on every call.
     */
    private static SimpleDateFormat isoFormatter, displayFormatter;
    /**
     * isoDate is overwritten by the ISO converters and yearSource by yearOf; neither keeps a value
     * between calls that anything reads.
     */
    private static Date isoDate, yearSource;

    /**
     * Parses both dd/MM/yyyy strings, takes the absolute gap in days rounded to the nearest whole
     * day, adds one so both end days count, and divides by 365.2 or 365. Throws ParseException on
     * bad input. The result is fractional years, so a span under a year comes back below 1.
     */
    public static double calculateAge(String policyDate,String now) throws ParseException {

        String decim="0.00";
        decim = String.format("%.2f", Double.valueOf(decim));
        double age = 0.00;

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date ndeludate = formatter.parse(now);
        Date startdate = formatter.parse(policyDate);

        // create calendar object for start of term

        Calendar startCalendar = new GregorianCalendar();
        startCalendar.setTime(startdate);


        // create calendar object for end of term

        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(ndeludate);


        // finds the difference between 2 dates by the millisecond

        long diffDays = Math.round(Math.abs(ndeludate.getTime() - startdate.getTime())/(24.0*60*60*1000));

        Log.e("diffDays",diffDays+" ");

        GregorianCalendar gregCal = new GregorianCalendar();
        boolean isLeapYear = false;

        // The loop stops at the first leap year between the two calendar years inclusive, and one
        // leap year is enough to switch the whole span to 365.2. If policyDate is later than now,
        // the range is empty and 365 is used, even though the day gap is absolute.
        for(int i = startCalendar.get(Calendar.YEAR);i <= endCalendar.get(Calendar.YEAR);i++) {

            if (gregCal.isLeapYear(i)) {
                isLeapYear = true;
                break;
            }
        }

        if(isLeapYear){

            // Example: 01/01/2023 to 01/01/2024 gives diffDays 365; 2024 is a leap year, so the
            // age is 366/365.2, about 1.002.
            age = ((diffDays+1)/365.2);  // finds the percentage of one year by number of days

        }
        else{

            // Example: 01/03/2021 to 28/02/2022 gives diffDays 364 with no leap year in 2021 or
            // 2022, so the age is 365/365 = 1.0.
            age = ((diffDays+1)/365.0);  // finds the percentage of one year by number of days
        }


        Log.e("Age",age+" yr");

        double ageValue = age-(int)age;

        // Only the fractional part goes through AppHelper.roundDecimal, and if that comes out
        // above 0.99 the whole age is rounded up to the next whole year.
        double finalAge = AppHelper.roundDecimal(ageValue, 2);
        if(finalAge>0.99){
            age = Math.ceil(age);
        }

        if(age>1){

            Log.e("age", "age is more than 1yr : "+age+" yrs");

        }
        else {

            Log.e("age", "age is less than 1yr  : "+age+" months");
        }
        return age;

    }


    /**
     * Reformats a dd/MM/yyyy date as midnight in ISO form, e.g. 05/03/2024 becomes
     * 2024-03-05T00:00:00. Parsing is lenient by default, so 32/01/2024 rolls over to
     * 2024-02-01T00:00:00. Unparseable text throws IllegalArgumentException wrapping the
     * ParseException.
     */
    public static String toIsoDateTime(String txtRegistrationDate) {

        System.out.println("txtRegistrationDate : "+txtRegistrationDate);

        Date date = null;
        try {
            date = new SimpleDateFormat("dd/MM/yyyy").parse(txtRegistrationDate);
        }
        catch (ParseException e){
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        return sdf.format(date);

    }


    /**
     * Parses each date with its own pattern. Returns +1 when date1 is earlier, -1 when it is later
     * and 0 when they are equal, which is the chronological column of the table below. A parse
     * failure is printed and also returns 0, the same as equal.
     */
    public static int compareDates(String date1, String date2, String pattern1, String pattern2) {
        int iRet = 0;
        try {
            DateFormat sdf1 = new SimpleDateFormat(pattern1);
            DateFormat sdf2 = new SimpleDateFormat(pattern2);

            Date d1 = sdf1.parse(date1);
            Date d2 = sdf2.parse(date2);

            /*
            Type     Not chronological     Chronological

            After          1               -1
            Before         -1              1
            Equal          0               0
             */

            if (d1.compareTo(d2) > 0) {
                System.out.println("Date1 is after Date2");
                iRet = -1;
            } else if (d1.compareTo(d2) < 0) {
                System.out.println("Date1 is before Date2");
                iRet = +1;
            } else if (d1.compareTo(d2) == 0) {
                System.out.println("Date1 is equal to Date2");
                iRet = 0;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return iRet;
    }



    /**
     * Drops the time, e.g. 2024-03-05T14:30:00 becomes 05/03/2024. Text after the seconds, such as
     * a fraction or a zone, is ignored by parse. A string whose start does not match the ISO
     * pattern throws IllegalArgumentException.
     */
    public static String isoToDisplayDate(String dd){
        try {
            isoFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            displayFormatter = new SimpleDateFormat("dd/MM/yyyy");
            isoDate = isoFormatter.parse(dd);
        }
        catch (ParseException e){
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        return displayFormatter.format(isoDate);
    }

    /**
     * To convert the date into "dd=MM=yyyy" format
     */
    public static String isoToDashedDate(String date2){
        // Same conversion as isoToDisplayDate but with '=' separators, e.g. 2024-03-05T14:30:00
        // becomes 05=03=2024.
        try {
            isoFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            displayFormatter = new SimpleDateFormat("dd=MM=yyyy");
            isoDate = isoFormatter.parse(date2);
        }
        catch (ParseException e){
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        return displayFormatter.format(isoDate);
    }

    /**
     * Subtracts created from current and truncates to whole minutes. 9 min 59 s gives 9 and
     * returns true; exactly 10 minutes returns false. A created time later than the current one
     * gives a negative count and also returns true. A parse failure returns false.
     */
    public static boolean isWithinTenMinutes(String strCreatedDateTime, String strCurrentDateTime) {

        long minutes=10;

        DateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        try {
            Date currentDateTime = simpleDateFormat.parse(strCurrentDateTime);
            Date createdDateTime = simpleDateFormat.parse(strCreatedDateTime);
            long difference = currentDateTime.getTime() - createdDateTime.getTime();
            minutes = (difference / (1000*60));

            System.out.print("Difference between the two dates is: ");
            System.out.println(minutes  + "minutes");

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if(minutes<10) {
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Twelve digits with no separators: day, month, two-digit year, then 24-hour time, e.g.
     * 050324143007 for 5 March 2024 at 14:30:07.
     */
    public static String currentCompactTimestamp() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyHHmmss");
        return sdf.format(cal.getTime());
    }


    /**
     * Gives the same result as todayDateOnly.
     */
    public static String today(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(cal.getTime());
    }

    public static String todayShortYear(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        return sdf.format(cal.getTime());
    }


    public static String nowDateTime(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return sdf.format(cal.getTime());
    }

    public static String todayDateOnly(){
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(cal.getTime());
    }



    /**
     * Month and year roll over, e.g. 31/12/2024 gives 01/01/2025. On a parse failure the error is
     * printed and the calendar keeps the current moment, so the result is tomorrow measured from
     * now.
     */
    public static String tomorrowOf(String date) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        try {
            cal.setTime(sdf.parse(date));
        }
        catch (ParseException e){
            e.printStackTrace();
        }

        cal.add(Calendar.DAY_OF_MONTH, 1);

        return new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
    }

    // this will return the year from source date format "dd/MM/yyyy" into format of "yyyy".
    public static String yearOf(String date){

        SimpleDateFormat displayFormatter = new SimpleDateFormat("yyyy");
        // Stays null if parsing fails, so callers get null instead of an exception.
        String finalYear = null;
        try {
            yearSource = new SimpleDateFormat("dd/MM/yyyy").parse(date);
            finalYear = displayFormatter.format(yearSource);
        }
        catch (ParseException e){
            e.printStackTrace();
        }

        return finalYear;

    }

    /**
     * Gives the end of a one-year term in ISO form, e.g. 15/03/2024 gives 2025-03-14T00:00:00. On
     * a parse failure the calendar keeps the current moment, including its time of day.
     */
    public static String oneYearLessDay(String date) {
        Calendar cal = Calendar.getInstance();

        try {
            cal.setTime(new SimpleDateFormat("dd/MM/yyyy").parse(date));
        }
        catch (ParseException e){
            e.printStackTrace();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // The year is added before the day is subtracted. From 29/02/2024 the year step clamps to
        // 28/02/2025, so the result is 27/02/2025.
        cal.add(Calendar.YEAR, 1);
        cal.add(Calendar.DAY_OF_MONTH, -1);

        return sdf.format(cal.getTime());
    }

    /**
     * Despite the parameter names, both arguments are dd/MM/yyyy strings. The result is
     * dateInMillis minus now in whole days, truncated toward zero, and is negative when
     * dateInMillis is the earlier date. Bad input throws IllegalArgumentException.
     */
    public static long daysBetween(Context context, String dateInMillis, String now) {

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date ndeludate = null;
        Date startdate = null;
        try {
            ndeludate = formatter.parse(dateInMillis);
            startdate = formatter.parse(now);
        }
        catch (ParseException e){
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        //milliseconds
        long different = ndeludate.getTime() - startdate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // The hour, minute and second parts are only printed, and for dates parsed at midnight
        // they are normally zero.
        long elapsedSeconds = different / secondsInMilli % 60;
        long elapsedMinutes = different / minutesInMilli % 60;
        long elapsedHours = different / hoursInMilli % 24;
        long elapsedDays = different / daysInMilli;

        System.out.println(elapsedDays + " days, ");
        System.out.println(elapsedHours + " hours, ");
        System.out.println(elapsedMinutes + " minutes, ");
        System.out.println(elapsedSeconds + " seconds.");

        return elapsedDays;
    }



    /**
     * Works the other way from oneYearLessDay: it reads ISO and writes dd/MM/yyyy, e.g.
     * 2024-03-15T00:00:00 with years 3 gives 14/03/2027. Bad input throws
     * IllegalArgumentException.
     */
    public static String addYearsLessDay(String first, int years){

        Calendar cal = Calendar.getInstance();

        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(first));
        }
        catch (ParseException e){
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        cal.add(Calendar.YEAR, years);
        cal.add(Calendar.DAY_OF_MONTH, -1);

        return sdf.format(cal.getTime());
    }

}
