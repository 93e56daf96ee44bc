package improbable.papi.worldapp

/**
  * An empty trait to identify classes that are worldApps.
  */
trait WorldApp
