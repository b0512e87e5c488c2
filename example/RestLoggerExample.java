import java.lang.invoke.MethodHandles;

import org.galbevio.metrics.api.jaxrs.log.RestLogger;
import org.jboss.logging.Logger;

/**
 * Obtains the RestLogger through JBoss Logging and logs a start-up with one failed connection.
 */
public class RestLoggerExample {

  public static void main(String[] args) {
    RestLogger log = Logger.getMessageLogger(MethodHandles.lookup(), RestLogger.class,
      "org.galbevio.metrics.api.jaxrs");
    log.infoAppStarting();
    log.infoInitializing();
    log.warnCouldNotConnectToCassandra("connection refused");
    log.warnRetryingConnectingToCassandra(1, 5L);
    log.infoServiceStarted();
  }
}
