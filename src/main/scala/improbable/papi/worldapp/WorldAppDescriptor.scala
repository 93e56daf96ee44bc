package improbable.papi.worldapp

import improbable.logging.Logging
import improbable.papi.WorldAppName
import improbable.util.reflection.UserCodeReflection

import scala.reflect.ClassTag

object WorldAppDescriptor {
  val log = Logging.getLogger(classOf[WorldAppDescriptor])

  /**
    * Creates a [[WorldAppDescriptor]] configured to run the given worldApp class.
    *
    * @tparam T The type of worldApp.
    *               This type parameter determines what worldApp will be
    *               run with this descriptor.
    * @return A configuration descriptor that can run the specified worldApp.
    */
  def forClass[T <: WorldApp : ClassTag]: WorldAppDescriptor = {
    val classTag = implicitly[ClassTag[T]]
    // runtimeClass is untyped, so the cast restores Class[T] as promised by the bound.
    val clazz = classTag.runtimeClass.asInstanceOf[Class[T]]
    // getCanonicalName returns null for anonymous and local classes.
    WorldAppDescriptor(clazz.getCanonicalName, clazz)
  }

  def forName(worldAppName: WorldAppName): WorldAppDescriptor = {
    try {
      val worldAppClass = UserCodeReflection.getClassByName(worldAppName)
      // A class that exists but is not a WorldApp is not rejected; it goes to the companion-object
      // fallback below.
      if (classOf[WorldApp].isAssignableFrom(worldAppClass)) {
        WorldAppDescriptor(worldAppName, worldAppClass.asInstanceOf[Class[_ <: WorldApp]])
      } else {
        log.warn(s"Configured World App $worldAppName is not a valid World App, attempting to treat it as a deprecated WorldAppDescriptor to load.")
        UserCodeReflection.getCompanionObject(worldAppName).asInstanceOf[WorldAppDescriptor]
      }
    } catch {
      // Only a missing class triggers this fallback; other reflection failures propagate.
      case _: ClassNotFoundException =>
        log.warn(s"Configured World App $worldAppName could not be found, attempting to treat it as a deprecated WorldAppDescriptor to load.")
        // Failures in this fallback, including a failed cast, are not caught here and reach the
        // caller.
        UserCodeReflection.getCompanionObject(worldAppName).asInstanceOf[WorldAppDescriptor]
    }
  }
}

/**
  * Describes how to run a specific worldApp
  * @param name the name of the class
  * @param implementationClass the specific class to run as the worldApp
  */
case class WorldAppDescriptor(name: WorldAppName,
                              implementationClass: Class[_ <: WorldApp])
