package org.belrerio.setppjudo.anzeigeIS.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts for the log.
 */
public class DateUtils {

	public static final String LOG_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * The current time as the prefix of a log line, e.g. "2026-12-17 20:15:03".
	 */
	public static String getLogDateFormated() {
		return getLogDateFormated(new Date());
	} //getLogDateFormated

	public static String getLogDateFormated(Date date) {
		return new SimpleDateFormat(LOG_DATE_PATTERN).format(date);
	} //getLogDateFormated

} //DateUtils
