/*
 * Loads the mapbox-common and navigator-android native libraries behind the isLoaded flag. Between
 * the two loads it makes sure HttpServiceFactory uses the module's HTTP service, and it logs a
 * warning when a different instance is already registered. The static entry point forwards to the
 * shared Companion instance, and the native-backed classes call it from their static initializers.
 */
package com.mapbox.navigator;

import com.mapbox.common.HttpServiceFactory;
import com.mapbox.common.HttpServiceInterface;
import com.mapbox.common.core.module.CommonSingletonModuleProvider;

import com.mapbox.base.common.logger.model.Message;
import com.mapbox.base.common.logger.model.Tag;

import kotlin.text.StringsKt;

public final class NavNativeStaticInitializer {
  /**
   * Being volatile, the true written at the end of loadRequiredDependencies becomes visible to
   * other threads, so their later calls skip the loading block.
   */
  public static volatile boolean isLoaded = false;
  public static final Companion Companion = new Companion();

  /**
   * Loads the native libraries the navigator depends on.
   */
  public static final void loadRequiredDependencies() {
    Companion.loadRequiredDependencies();
  }

  public static final class Companion {
    public Companion() {
    }

    public final void loadRequiredDependencies() {
      if (!isLoaded) {
        // mapbox-common is loaded before any HttpServiceFactory call and before navigator-android.
        System.loadLibrary("mapbox-common");
        if (HttpServiceFactory.getInstance() == null) {
          HttpServiceFactory.setUserDefined(CommonSingletonModuleProvider.INSTANCE.getHttpServiceInstance());
        } else {
          HttpServiceInterface instance = HttpServiceFactory.getInstance();
          // This is a reference comparison, and a registered service other than the module's is
          // left in place and only reported through the logger.
          if (instance != CommonSingletonModuleProvider.INSTANCE.getHttpServiceInstance()) {
            CommonSingletonModuleProvider.INSTANCE.getLoggerInstance().w(
                    new Tag("MapboxNavNative"),
                    new Message(
                            StringsKt.trimMargin(
                                    "\n" +
                                            "|User defined HTTP service instance not provided from the module implementation.\n" +
                                            "|Module: " + CommonSingletonModuleProvider.INSTANCE.getHttpServiceInstance() + "\n" +
                                            "|but present is: " + instance + "\n" +
                                            "|Are you calling HttpServiceFactory.setUserDefined() correctly?\n" +
                                            "", "|")),
                    null
            );
          }
        }
        System.loadLibrary("navigator-android");
      }
      isLoaded = true;
    }
  }
}
