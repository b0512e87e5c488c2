package org.galbevio.metrics.api.jaxrs.log;

import org.jboss.logging.BasicLogger;

/**
 * Message logger of the metrics REST API. Obtain it with
 * {@code Logger.getMessageLogger(MethodHandles.lookup(), RestLogger.class, category)}, which loads
 * {@link RestLogger_$logger}.
 */
public interface RestLogger extends BasicLogger {

  void infoAppStarting();

  void infoInitializing();

  void warnCouldNotConnectToCassandra(String msg);

  void warnRetryingConnectingToCassandra(Integer connectionAttempts, Long delay);

  void infoServiceStarted();

  void fatalCannotConnectToCassandra(Exception e);

  void errorCouldNotCloseServiceInstance(Exception e);

  void warnInvalidCqlPort(String port, String defaultPort);

  void errorShutdownProblem(Exception e);

  void errorRequestProblem(Throwable t);

  void warnInvalidDefaultTTL(String ttl, String defaultTTL);
}
