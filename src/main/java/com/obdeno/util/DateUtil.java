/*
 * Static helpers that convert between Date values and text in a few fixed patterns, name weekdays,
 * pick the earliest date and check an order window. Each call builds a fresh SimpleDateFormat, so
 * no formatter is shared between threads. Parse failures are printed and come back as a null Date
 * rather than an exception.
 */
package com.obdeno.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

	/**
	 * 根据星期序号（1为周日，7为周六）返回星期名称
	 * @param day
	 * @return
	 */
	public static String week(int day) {
		String week = "";
		// Numbering matches Calendar.DAY_OF_WEEK; any value outside 1 to 7 falls through and
		// returns the empty string.
		switch (day) {
		case 1:
			week = "周日";
			break;
		case 2:
			week = "周一";
			break;
		case 3:
			week = "周二";
			break;
		case 4:
			week = "周三";
			break;
		case 5:
			week = "周四";
			break;
		case 6:
			week = "周五";
			break;
		case 7:
			week = "周六";
			break;
		}
		return week;
	}
	/**
	 * 字符变日期
	 * @param time
	 * @return
	 */
	public static Date getDateString(String time) {
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = null;
		try {
			date = sdf.parse(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 从字符串类型的日期得到java Date类型的日期
	 * @param dateString
	 * @return
	 */
	public static Date getDateTimeFromString(String dateString) {
		Date date = null;
		// Patterns are tried from most to least precise because parse reads only a leading match
		// and would otherwise drop the seconds or milliseconds; null or empty input returns null.
		if ((dateString != null) && (!"".equals(dateString))) {
			try {
				date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateString);
			} catch (Exception ex) {
				try {
					date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString);
				} catch (Exception exp) {
					date = getLongDateFromString(dateString,"yyyy-MM-dd HH:mm");
				}
			}
		}
		return date;
	}
	public static Date getLongDateFromString(String dateString,String format) {
		Date date = null;
		if ((dateString != null) && (!"".equals(dateString))) {
			SimpleDateFormat dateFormate = new SimpleDateFormat(format);
			try {
				date = dateFormate.parse(dateString);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return date;
	}
	public static Date getEarlyDate(List<Date> dates) {
	    Date edate = null;
	    // 时间为空的时候，返回null
		if(dates == null || dates.size() == 0){
			return null;
		}
		// 时间只有1个的时候，返回第一个
		if(dates.size()==1){
			return dates.get(0);
		}
		// 时间有多个的时候，进行比较
		edate = dates.get(0);
		// Only a strictly earlier time replaces the current pick, so ties keep the earlier list
		// position.
		for (Date dt : dates) {
			if (edate.getTime() > dt.getTime()) {
				// 判断是日期比较小，
				edate = dt;
			}
		}
		return edate;
	}
	public static String getStringDate(Date date){
		return dateToString(date,"yyyy-MM-dd HH:mm:ss");
	}
	public static String dateToString(Date date,String format){
		String result = "";
		if (date == null) {
			return result;
		} else {
			SimpleDateFormat dateFormate = new SimpleDateFormat(format);
			result = dateFormate.format(date);
		}
		return result;
	}
	public static String getStandardDateString(int year, int month, int day) {
		String monthStr = "";
		// Pads one-digit values: month 3 becomes "03", month 12 stays "12"; the year is not
		// padded.
		if (String.valueOf(month).length() == 1) {
			monthStr = "0" + month;
		} else {
			monthStr = String.valueOf(month);
		}
		String dayStr = "";
		if (String.valueOf(day).length() == 1) {
			dayStr = "0" + day;
		} else {
			dayStr = String.valueOf(day);
		}
		return year + "-" + monthStr + "-" + dayStr;
	}
	/**
	 * 校验订购日期是否有效
	 * @param date
	 * @return
	 */
	public static boolean isCheckOrderDate(String date, int orderTicketDays){
		boolean result = false;
		long orderDate = getLongDateFromString(date,"yyyy-MM-dd").getTime();
		// Today is truncated to midnight by formatting and reparsing, so an order date equal to
		// today is not treated as past.
		long currDate = getLongDateFromString(dateToString(new Date(),"yyyy-MM-dd"),"yyyy-MM-dd").getTime();
		if(orderDate >= currDate){
			Calendar ca = Calendar.getInstance();
			// The upper bound is now plus orderTicketDays, not a midnight: with 3, midnight three
			// days ahead passes but four days ahead does not; date must be yyyy-MM-dd.
			ca.add(Calendar.DATE, orderTicketDays);
			if(orderDate <= ca.getTime().getTime()){
				result = true;
			}
		}
		return result;
	}	
}
