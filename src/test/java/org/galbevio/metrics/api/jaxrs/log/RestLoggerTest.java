/*
 * Checks the RestLogger end to end through java.util.logging. Each test obtains the logger as a
 * caller does and sends its category's records to an in-memory handler. It then calls logger
 * methods and compares each record's level name, formatted text and attached throwable in call
 * order. tearDown detaches the handler and restores console output, so later tests' records stop
 * reaching this instance's lists.
 */
package org.galbevio.metrics.api.jaxrs.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.jboss.logging.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Obtains the RestLogger as a caller does and checks the java.util.logging records of its category.
 */
public class RestLoggerTest {

  /**
   * The same name is used for the java.util.logging logger and the message logger, so every
   * message lands on the handler.
   */
  private static final String CATEGORY = "org.galbevio.metrics.api.jaxrs";

  /** Held here so the category's java.util.logging logger, and its handler, are not collected. */
  private final java.util.logging.Logger julLogger = java.util.logging.Logger.getLogger(CATEGORY);

  /**
   * Kept in arrival order, so an index in assertRecord is the position of the logging call within
   * the test.
   */
  private final List<LogRecord> records = new ArrayList<>();

  /**
   * Parallel to records: entry i is the source class of record i.
   */
  private final List<String> sources = new ArrayList<>();

  private final Handler handler = new Handler() {
    @Override
    public void publish(LogRecord record) {
      // The source is found from the stack, so it is read while the call is still on it.
      sources.add(record.getSourceClassName());
      records.add(record);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
  };

  private RestLogger log;

  @Before
  public void setUp() {
    // Only the captured records are wanted; the console would print each failure's stack trace.
    julLogger.setUseParentHandlers(false);
    julLogger.addHandler(handler);
    // The test's own lookup and category are passed, just as in the example program.
    log = Logger.getMessageLogger(MethodHandles.lookup(), RestLogger.class, CATEGORY);
  }

  @After
  public void tearDown() {
    julLogger.removeHandler(handler);
    julLogger.setUseParentHandlers(true);
  }

  /**
   * getMessage already holds the text with arguments filled in, so expected strings include the
   * values. assertSame demands the very instance that was passed, or null for messages that carry
   * none.
   */
  private void assertRecord(int index, String level, String text, Throwable thrown) {
    LogRecord record = records.get(index);
    assertEquals(level, record.getLevel().getName());
    assertEquals(text, record.getMessage());
    assertSame(thrown, record.getThrown());
  }

  @Test
  public void logsStartUpAtInfoWithCallerAsSource() {
    log.infoAppStarting();
    log.infoInitializing();
    log.infoServiceStarted();
    assertEquals(3, records.size());
    assertRecord(0, "INFO", "HAWKMETRICS200001: Galbevio Metrics starting", null);
    assertRecord(1, "INFO", "HAWKMETRICS200002: Initializing metrics service", null);
    assertRecord(2, "INFO", "HAWKMETRICS200005: Metrics service started", null);
    // nCopies gives three equal names, so this passes only if every record names this test class
    // as its source.
    assertEquals(Collections.nCopies(3, RestLoggerTest.class.getName()), sources);
  }

  @Test
  public void logsCassandraConnectionTrouble() {
    Exception e = new IllegalStateException("no host available");
    log.warnCouldNotConnectToCassandra("connection refused");
    // The values 3 and 10L must appear in the text as [3] and [10]s.
    log.warnRetryingConnectingToCassandra(3, 10L);
    log.fatalCannotConnectToCassandra(e);
    assertEquals(3, records.size());
    assertRecord(0, "WARN",
      "HAWKMETRICS200003: Could not connect to Cassandra cluster - assuming its not up yet: connection refused", null);
    assertRecord(1, "WARN", "HAWKMETRICS200004: [3] Retrying connecting to Cassandra cluster in [10]s...", null);
    assertRecord(2, "FATAL", "HAWKMETRICS200006: An error occurred trying to connect to the Cassandra cluster", e);
  }

  @Test
  public void warnsOfInvalidSettingAndDefault() {
    log.warnInvalidCqlPort("abc", "9042");
    log.warnInvalidDefaultTTL("-1", "7");
    assertEquals(2, records.size());
    assertRecord(0, "WARN", "HAWKMETRICS200008: Invalid CQL port abc, not a number. Will use a default of 9042", null);
    assertRecord(1, "WARN", "HAWKMETRICS200011: Invalid value [-1] for default TTL. Will use a default of 7 days", null);
  }

  @Test
  public void logsFailuresWithExceptionAttached() {
    Exception close = new IllegalStateException("close");
    Exception shutdown = new RuntimeException("shutdown");
    // An AssertionError is a Throwable but not an Exception, and errorRequestProblem is the only
    // method here that accepts one.
    Throwable request = new AssertionError("request");
    log.errorCouldNotCloseServiceInstance(close);
    log.errorShutdownProblem(shutdown);
    log.errorRequestProblem(request);
    assertEquals(3, records.size());
    assertRecord(0, "ERROR", "HAWKMETRICS200007: Could not shutdown the Metrics service instance", close);
    assertRecord(1, "ERROR", "HAWKMETRICS200009: Unexcepted exception while shutting down", shutdown);
    assertRecord(2, "ERROR", "HAWKMETRICS200010: Failed to process request", request);
  }

  @Test
  public void subclassChangesTextKeepingLevelAndArguments() {
    // Built straight from the category's Logger rather than through getMessageLogger. Overriding
    // warnInvalidCqlPort$str replaces only that method's format string.
    RestLogger custom = new RestLogger_$logger(Logger.getLogger(CATEGORY)) {
      @Override
      protected String warnInvalidCqlPort$str() {
        return "Port %s rejected, using %s";
      }
    };
    custom.warnInvalidCqlPort("abc", "9042");
    assertEquals(1, records.size());
    // The values abc and 9042 fill the two %s in order and the level stays WARN. No id prefix
    // appears, because the whole string was replaced.
    assertRecord(0, "WARN", "Port abc rejected, using 9042", null);
  }
}
