/*
 * Turns each startup, Cassandra connection, configuration and shutdown event declared by
 * RestLogger into a fixed coded message and writes it through a wrapped JBoss logger. Each logging
 * method fetches its pattern through a matching protected accessor, then calls logf with a level,
 * an optional throwable and the format arguments. The only state is the delegate handed to the
 * constructor, which the superclass keeps as log, plus the class name passed as the caller marker.
 */
package org.galbevio.metrics.api.jaxrs.log;

import java.io.Serializable;

import org.jboss.logging.BasicLogger;
import org.jboss.logging.DelegatingBasicLogger;
import org.jboss.logging.Logger;

/**
 * JBoss Logging implementation of {@link RestLogger}. Every message is formatted with
 * logf and written to the wrapped logger.
 */
public class RestLogger_$logger extends DelegatingBasicLogger implements RestLogger, BasicLogger, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Passed as the first logf argument so the logging backend can skip this class's frames when it
   * reports the calling location.
   */
  private static final String FQCN = RestLogger_$logger.class.getName();

  private static final String infoAppStarting = "HAWKMETRICS200001: Galbevio Metrics starting";

  private static final String infoInitializing = "HAWKMETRICS200002: Initializing metrics service";

  private static final String warnCouldNotConnectToCassandra = "HAWKMETRICS200003: Could not connect to Cassandra cluster - assuming its not up yet: %s";

  /**
   * Both placeholders are %d, which accepts the Integer and Long arguments; attempts 3 and delay 5
   * print as "[3] Retrying connecting to Cassandra cluster in [5]s...".
   */
  private static final String warnRetryingConnectingToCassandra = "HAWKMETRICS200004: [%d] Retrying connecting to Cassandra cluster in [%d"
    + "]s...";

  private static final String infoServiceStarted = "HAWKMETRICS200005: Metrics service started";

  private static final String fatalCannotConnectToCassandra = "HAWKMETRICS200006: An error occurred trying to connect to the Cassandra cluster";

  private static final String errorCouldNotCloseServiceInstance = "HAWKMETRICS200007: Could not shutdown the Metrics service instance";

  /**
   * Both values are strings, so a non-numeric port such as "abc" prints verbatim, for example
   * "Invalid CQL port abc, not a number. Will use a default of 9042".
   */
  private static final String warnInvalidCqlPort = "HAWKMETRICS200008: Invalid CQL port %s, not a number. Will use a default of %s";

  private static final String errorShutdownProblem = "HAWKMETRICS200009: Unexcepted exception while shutting down";

  private static final String errorRequestProblem = "HAWKMETRICS200010: Failed to process request";

  private static final String warnInvalidDefaultTTL = "HAWKMETRICS200011: Invalid value [%s] for default TTL. Will use a default of %s days";

  /**
   * Every method below writes through the log field that the superclass sets from this delegate,
   * so the delegate decides which levels are actually emitted.
   */
  public RestLogger_$logger(Logger loggerDelegate) {
    super(loggerDelegate);
  }

  @Override
  public final void infoAppStarting() {
    // With an empty argument array, a text with no placeholders prints unchanged.
    super.log.logf(FQCN, Logger.Level.INFO, null, infoAppStarting$str(), new Object[0]);
  }

  /**
   * Methods read their text through these protected accessors rather than the constant directly,
   * so a subclass can override an accessor to supply different wording.
   */
  protected String infoAppStarting$str() {
    return infoAppStarting;
  }

  @Override
  public final void infoInitializing() {
    super.log.logf(FQCN, Logger.Level.INFO, null, infoInitializing$str(), new Object[0]);
  }

  protected String infoInitializing$str() {
    return infoInitializing;
  }

  @Override
  public final void warnCouldNotConnectToCassandra(String msg) {
    super.log.logf(FQCN, Logger.Level.WARN, null, warnCouldNotConnectToCassandra$str(), msg);
  }

  protected String warnCouldNotConnectToCassandra$str() {
    return warnCouldNotConnectToCassandra;
  }

  @Override
  public final void warnRetryingConnectingToCassandra(Integer connectionAttempts, Long delay) {
    super.log.logf(FQCN, Logger.Level.WARN, null, warnRetryingConnectingToCassandra$str(),
      connectionAttempts, delay);
  }

  protected String warnRetryingConnectingToCassandra$str() {
    return warnRetryingConnectingToCassandra;
  }

  @Override
  public final void infoServiceStarted() {
    super.log.logf(FQCN, Logger.Level.INFO, null, infoServiceStarted$str(), new Object[0]);
  }

  protected String infoServiceStarted$str() {
    return infoServiceStarted;
  }

  @Override
  public final void fatalCannotConnectToCassandra(Exception e) {
    // The exception goes in the throwable slot, not among the format arguments, so the backend
    // records it alongside the message instead of formatting it into the text.
    super.log.logf(FQCN, Logger.Level.FATAL, e, fatalCannotConnectToCassandra$str(), new Object[0]);
  }

  protected String fatalCannotConnectToCassandra$str() {
    return fatalCannotConnectToCassandra;
  }

  @Override
  public final void errorCouldNotCloseServiceInstance(Exception e) {
    super.log.logf(FQCN, Logger.Level.ERROR, e, errorCouldNotCloseServiceInstance$str(), new Object[0]);
  }

  protected String errorCouldNotCloseServiceInstance$str() {
    return errorCouldNotCloseServiceInstance;
  }

  @Override
  public final void warnInvalidCqlPort(String port, String defaultPort) {
    super.log.logf(FQCN, Logger.Level.WARN, null, warnInvalidCqlPort$str(), port, defaultPort);
  }

  protected String warnInvalidCqlPort$str() {
    return warnInvalidCqlPort;
  }

  @Override
  public final void errorShutdownProblem(Exception e) {
    super.log.logf(FQCN, Logger.Level.ERROR, e, errorShutdownProblem$str(), new Object[0]);
  }

  protected String errorShutdownProblem$str() {
    return errorShutdownProblem;
  }

  /**
   * Takes any Throwable rather than only Exception, so errors that are not exceptions can also be
   * logged here.
   */
  @Override
  public final void errorRequestProblem(Throwable t) {
    super.log.logf(FQCN, Logger.Level.ERROR, t, errorRequestProblem$str(), new Object[0]);
  }

  protected String errorRequestProblem$str() {
    return errorRequestProblem;
  }

  @Override
  public final void warnInvalidDefaultTTL(String ttl, String defaultTTL) {
    // For ttl "x" and default "7" the text reads "Invalid value [x] for default TTL. Will use a
    // default of 7 days".
    super.log.logf(FQCN, Logger.Level.WARN, null, warnInvalidDefaultTTL$str(), ttl, defaultTTL);
  }

  protected String warnInvalidDefaultTTL$str() {
    return warnInvalidDefaultTTL;
  }
}
