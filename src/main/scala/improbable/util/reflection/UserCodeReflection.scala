package improbable.util.reflection

/**
  * Marks the types that user code implements and that are looked up by reflection.
  */
trait UserCodeReflectionTag

object UserCodeReflection {
  /**
    * Loads the user class of the given name, through the current thread's context class loader.
    *
    * @throws ClassNotFoundException when there is no such class.
    */
  def getClassByName[T](name: String): Class[T] =
    Class.forName(name, true, Thread.currentThread.getContextClassLoader).asInstanceOf[Class[T]]

  /**
    * Returns the Scala object of the given name.
    *
    * @throws ClassNotFoundException when there is no such object.
    */
  def getCompanionObject(name: String): AnyRef =
    getClassByName[AnyRef](name + "$").getField("MODULE$").get(null)
}
