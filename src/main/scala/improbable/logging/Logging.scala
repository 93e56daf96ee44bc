package improbable.logging

object Logging {
  /**
    * Returns a [[Logger]] that writes to the `java.util.logging` logger named after the class.
    */
  def getLogger(cls: Class[_]): Logger = new JavaUtilLogger(java.util.logging.Logger.getLogger(cls.getName))

  private class JavaUtilLogger(underlying: java.util.logging.Logger) extends Logger {
    override def warn(message: String): Unit = underlying.warning(message)

    override def error(message: String): Unit = underlying.severe(message)
  }
}
