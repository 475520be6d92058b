/*
 * Converts between date-time strings, Date objects and display text: most methods parse a string
 * with one SimpleDateFormat pattern and reformat the resulting Date with another, while the Date
 * overloads only format. The class has no fields, and each call builds its own SimpleDateFormat
 * instances in the default time zone, so no state is shared between calls. Most string-input
 * methods return null when parsing fails. The numeric getters format a single field and parse it
 * back into an Integer.
 */
package com.peldevel.liveapplication.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChangeDateType {

	 /**
	  * Renders a millisecond duration as minutes:seconds, each padded to at least two digits, with
	  * seconds rounded to the nearest whole second. For example, 61,499 ms gives 1 minute and
	  * round(1.499)=1, so the result is "01:01". Minutes are not capped at 59 or at two digits, so
	  * 6,000,000 ms gives "100:00".
	  */
	 public String timeParse(long duration) {  
	        String time = "" ;  
	        long minute = duration / 60000 ;  
	        long seconds = duration % 60000 ;  
	        // negative remainders are shown as zero seconds
	        long second = Math.max(Math.round((float)seconds/1000), 0) ;  
	        // Rounding can lift the remainder to 60: 59,600 ms rounds to 60 seconds, so the 60 is
	        // carried into the minute to give "01:00" rather than "00:60".
	        if( second >= 60 ){
	            minute++ ;
	            second -= 60 ;
	        }
	        if( minute < 10 ){  
	            time += "0" ;  
	        }  
	        time += minute+":" ;  
	        if( second < 10 ){  
	            time += "0" ;  
	        }  
	        time += second ;  
	        return time ;  
	    }
	
	/*
	 * 传递过来的时间是 yyyy-MM-dd HH:mm:ss
	 * 获取 xxxx年 xx月 xx日
	 */
	public String getAllTime(String time) {
		// SimpleDateFormat is lenient by default and may stop before the end of the text. Trailing
		// characters after the seconds are therefore ignored, and out-of-range fields such as
		// month 13 roll into the next year. Only text that fails to match the pattern from its
		// start yields null.
		SimpleDateFormat simpleDateFormatt = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date data = null; 
		try {
			data = simpleDateFormatt.parse(time);
		} catch (ParseException e1) {
			e1.printStackTrace();
			return null;
		}
		
		// Only the calendar date reaches the output; the parsed time of day is dropped.
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy年MM月dd日", Locale.getDefault());
		String date = sdf.format(data);
		return date;
	}
	/*
	 * 传递过来的时间是    xxxx年 xx月 xx日
	 * 获取  yyyy-MM-dd  00:00:00
	 */
	public String getallTime(String time) {
		    SimpleDateFormat simpleDateFormatt = new SimpleDateFormat(
					"yyyy年MM月dd日", Locale.getDefault());
			Date data = null; 
			try {
				data = simpleDateFormatt.parse(time);
			} catch (ParseException e1) {
				e1.printStackTrace();
				return null;
			}
			
		    // Digits and colons are not pattern letters, so every result ends in the literal text
		    // 00:00:00 whatever the input.
		    SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd 00:00:00", Locale.getDefault());
		    String date = sdf.format(data);
		    return date;
	} 
	/*
	 * 传递过来的时间是 xxxx年 xx月 xx日
	 * 获取  yyyy-MM-dd  00:00:00
	 */
	public String  getallTypeTime(String time) {
		// Performs the same conversion as getallTime: a year-month-day string with Chinese unit
		// characters becomes a dash-separated date with a fixed midnight suffix, or null when it
		// cannot be parsed.
		SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
		Date data=null;
		try {
			data = simpleDateFormatt.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd 00:00:00", Locale.getDefault());
		String date = sdf.format(data);
		return date;
	}
	/*
	 *  传递过来的时间是  yyyy-MM-dd HH:mm:ss
	 *  获取  yyyy.MM.dd  
	 */
	public String getPointTime(String time) {
		SimpleDateFormat simpleDateFormatt = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date data = null; 
		try {
			data = simpleDateFormatt.parse(time);
		} catch (ParseException e1) {
			e1.printStackTrace();
			return null;
		}
		
		// Dots are literal separators, so the output is year.month.day with the time of day
		// discarded.
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy.MM.dd", Locale.getDefault());
		String date = sdf.format(data);
		return date;
	}
	/*
	 * 传递过来的时间是 yyyy-MM-dd HH:mm:ss
	 * 获取 xxxx年 xx月 xx日
	 */
	public String getAllTypeTime(String time) {
		// Gives the same output as getAllTime(String) for the same input.
		SimpleDateFormat simpleDateFormatt = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date data = null; 
		try {
			data = simpleDateFormatt.parse(time);
		} catch (ParseException e1) {
			e1.printStackTrace();
			return null;
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy年MM月dd日", Locale.getDefault());
		String date = sdf.format(data);
		return date;
	}
	
	public Date getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		return new Date(System.currentTimeMillis());
	}

	/*
	 * 传递过来时间 Date 获取  yyyy-MM-dd
	 */
	public String getAllTime(Date time) {
		// The Date overloads below skip parsing and format the given instant in the default time
		// zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String date = sdf.format(time);
		return date;
	}

	/*
	 * 传递过来时间 Date 获取  yyyy-MM-dd HH:mm:ss
	 */
	public String getAllDateTime(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String date = sdf.format(time);
		return date;
	}

	/*
	 * 传递过来时间 Date 获取  yyyy-MM-dd HH:mm
	 */
	public String getShowTime(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		String date = sdf.format(time);
		return date;
	}

	/*
	 * 传递过来时间 Date 获取  yyyy年 xx月 xx日 
	 */
	public String getDateTime(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
		String date = sdf.format(time);
		return date;
	}
	
	/*
	 * 传递过来时间 Date 获取  hours:mins
	 */
	public String getHourMin(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		String date = sdf.format(time);
		return date;
	}
	/*
	 * 传递过来时间 获取 年份
	 */
	public Integer GetYear(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
		return Integer.parseInt(sdf.format(time));
	}
	
	/*
	 * 传递过来时间 获取 月份
	 */
	public Integer GetMonth(Date time) {
		// The field is read from formatted text, so the month comes back as 1 to 12, unlike
		// Calendar.MONTH, which counts from 0.
		SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.getDefault());
		return Integer.parseInt(sdf.format(time));
	}
	
	/*
	 * 传递过来时间 获取 年份
	 */
	public Integer GetYear(String time) {
		try {  
			
			// Only the leading year-month-day part is read. Any exception, including one from
			// unparseable or null text, makes the method return null, so callers must handle a
			// null Integer.
			SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sd2.parse(time);
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
			return Integer.parseInt(sdf.format(date));
        } catch (Exception e) {   
            return null;  
        }
		
	}
	/*
	 * 传递过来时间 获取 月份
	 */
	public Integer GetMonth(String time) {
		try {   
			SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sd2.parse(time);
			
			SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.getDefault());
			return Integer.parseInt(sdf.format(date));
        } catch (Exception e) {   
            return null;  
        }
		
	}
	/*
	 * 传递过来时间 获取 日期
	 */
	public Integer GetDay(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
		return Integer.parseInt(sdf.format(time));
	}
	/*
	 * 传递过来时间 获取 日期
	 */
	public Integer GetDay(String time) {
		try {   
			// Like GetYear(String) and GetMonth(String), this reads only the date part and yields
			// null on any failure; the result is the day of the month.
			SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd");
			Date date = sd2.parse(time);
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
			return Integer.parseInt(sdf.format(date));
        } catch (Exception e) {   
            return null;  
        }
		
	}
	
	
	/*
	 * 传递过来时间 获取 小时
	 */
	public Integer GetHour(Date time) {
		// HH is the 24-hour clock, so the result runs from 0 to 23.
		SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
		return Integer.parseInt(sdf.format(time));
	}

	/*
	 * 传递过来时间 获取 分钟
	 */
	public Integer GetMinute(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("mm", Locale.getDefault());
		return Integer.parseInt(sdf.format(time));
	}

	/*
	 * 传递过来的时间是yyyy-MM-dd HH:mm:ss
	 * 
	 * 当isBefore为是true时,获取到的是时间往后加上一天的具体的时间 当isBefore为是false时,获取到的是时间往减上一天的具体的时间
	 * 
	 * 返回的时间是yyyy-MM-dd 00:00:00
	 */
	public String setDate(String date, boolean isBefore) {// isBefore为true时
															// add 后一天,isBefore为false时
															// reduce 前一天
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// A parse failure leaves data null, and the check below turns that into a null result
		// before Calendar receives it.
		Date data = null; 
		try {
			data = simpleDateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		
		if (data == null) {
			return null;
		}
		// Calendar.add carries across month and year ends, so the last day of a month plus one
		// becomes the first day of the next month.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		if (isBefore) {
			calendar.add(Calendar.DATE, +1);
		} else {
			calendar.add(Calendar.DATE, -1);
		}
		Date date1 = calendar.getTime();
		// The literal midnight suffix discards the shifted time of day, so the result names only
		// the neighbouring day.
		SimpleDateFormat simpleDateFormatt = new SimpleDateFormat(
				"yyyy-MM-dd 00:00:00", Locale.getDefault());
		String dateString = simpleDateFormatt.format(date1);
		return dateString;
	}

	/*
	 * 传递过来的时间是yyyy-MM-dd HH:mm:ss
	 * 
	 * 当isBefore为是true时,获取到的是时间往后加上七天的具体的时间 当isBefore为是false时,获取到的是时间往减上七天的具体的时间
	 * 
	 * 返回的时间是yyyy-MM-dd 00:00:00
	 */
	public String setSevenDate(String date, boolean isBefore) {// isBefore为true时
																// add
																// 后七天,isBefore为false时
																// reduce 前七天
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date data = null; 
		try {
			data = simpleDateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		
		 if (data == null) {
			 return null;
		 }
		 Calendar calendar = Calendar.getInstance();
		 calendar.setTime(data);
		 // Follows the same flow as setDate with a step of seven days: true moves forward a week
		 // and false moves back a week.
		 if (isBefore) {
			calendar.add(Calendar.DATE, +7);
		} else {
			 calendar.add(Calendar.DATE, -7);
		}
		 Date date1 = calendar.getTime();
		 SimpleDateFormat simpleDateFormatt = new SimpleDateFormat(
				"yyyy-MM-dd 00:00:00", Locale.getDefault());
		 String dateString = simpleDateFormatt.format(date1);
		 return dateString;
	}

	/*
	 * 传递过来时间 获取  xx月 xx日
	 */
	public String getMonthTime(Date time) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日",Locale.getDefault());
		String date = sdf.format(time);
		return date;
	}
	/*
	 * 传递过来的时期是 yyyy-MM-dd HH:mm:ss
	 */
	public String getDateTime(String day) {
		SimpleDateFormat simpleDateFormatt = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date data = null; 
		try {
			data = simpleDateFormatt.parse(day);
		} catch (ParseException e1) {
			e1.printStackTrace();
			return null;
		}
		
		// The hour number selects a label, and the HH:mm text follows it after a space. Hours 0-6
		// give 凌晨, 7-12 give 上午, 13 gives 中午, 14-18 give 下午 and 19-23 give 晚上, so 13:05 yields "中午
		// 13:05".
		SimpleDateFormat sdf1 = new SimpleDateFormat("HH", Locale.getDefault());
		SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm", Locale.getDefault());
		String hora = sdf1.format(data);
		String hour = sdf3.format(data);
		int ihora = Integer.parseInt(hora);
		if (ihora >= 0 && ihora <= 6) {
			return "凌晨" + " " + hour;
		} else if (ihora > 6 && ihora <= 12) {
			return "上午" + " " + hour;
		} else if (ihora == 13) {
			return "中午" + " " + hour;
		} else if (ihora > 13 && ihora <= 18) {
			return "下午" + " " + hour;
		} else if (ihora > 18 && ihora <= 24) {
			return "晚上" + " " + hour;
		} else
			return "";
	}

	/*
	 * 传递过来的时期是 yyyy-MM-dd
	 */
	public String getDayofWeek(String day) {
		String dayofW = "星期";
		Calendar calendar = Calendar.getInstance();
		// An empty string selects today. A non-empty string that fails to parse leaves date null,
		// so the calendar keeps the current time from getInstance and today's weekday is returned
		// as well. A null string throws on equals.
		if (day.equals("")) {
			calendar.setTime(new Date(System.currentTimeMillis()));
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date date = null;
			try {
				date = dateFormat.parse(day);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			if (date != null) {
				calendar.setTime(new Date(date.getTime()));
			}
		}

		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7 and every value has a case, so the result
		// is always 星期 plus one character; Sunday, for example, gives 星期日.
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			dayofW += "日";
			break;
		case Calendar.MONDAY:
			dayofW += "一";
			break;
		case Calendar.TUESDAY:
			dayofW += "二";
			break;
		case Calendar.WEDNESDAY:
			dayofW += "三";
			break;
		case Calendar.THURSDAY:
			dayofW += "四";
			break;
		case Calendar.FRIDAY:
			dayofW += "五";
			break;
		case Calendar.SATURDAY:
			dayofW += "六";
			break;
		}

		return dayofW;
	}
	
	
	/**
	 * 将格式为2018-09-23T00:00:00.000Z的时间字符串转换成yyyy-MM-dd HH:mm:ss
	 * @param oldDateStr
	 */
	public String dealDateFormat(String oldDateStr){
		Date date = null;
		Date date1 = null;
		DateFormat sdf = null;
		try{
			// Every Z in the string is replaced. A trailing UTC designator becomes a zone name
			// that the Z pattern letter accepts when parsing, so the instant is read as UTC.
			oldDateStr = oldDateStr.replace("Z"," UTC");//是空格+UTC
			date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z").parse(oldDateStr);
			// Date.toString renders the instant in the default time zone with English day and
			// month names, which is why the text is reparsed with the UK locale. The final format
			// then shows the UTC instant as wall-clock time in the default time zone.
			date1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK).parse(date.toString());
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}catch(ParseException e){
			e.printStackTrace();
			return null;
		}
		return sdf.format(date1);
	}
}
