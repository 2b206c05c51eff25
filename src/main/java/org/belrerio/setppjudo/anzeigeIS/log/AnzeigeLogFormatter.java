package org.belrerio.setppjudo.anzeigeIS.log;

import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import org.belrerio.setppjudo.anzeigeIS.utils.DateUtils;

/**
 * Formats the lines of the log file like the log on the screen: date, level, message.
 */
public class AnzeigeLogFormatter extends Formatter {

	@Override
	public String format(LogRecord record) {
		return DateUtils.getLogDateFormated(new Date(record.getMillis())) + " [" + record.getLevel() + "] "
				+ formatMessage(record) + System.lineSeparator();
	} //format

} //AnzeigeLogFormatter
