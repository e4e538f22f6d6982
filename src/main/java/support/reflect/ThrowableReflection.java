/*
 * Looks up Throwable's public addSuppressed method once, in the static initializer, so it can be
 * called by reflection. The method counts only if it takes exactly one parameter of type
 * Throwable. addSuppressedMethod stays null when no public method matches.
 */
package support.reflect;

import java.lang.reflect.Method;

import checks.KotlinIntrinsics;

public abstract class ThrowableReflection {
   public static final Method addSuppressedMethod;

   static {
      Method[] throwableMethods = Throwable.class.getMethods();
      KotlinIntrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
      int count = throwableMethods.length;

      Method found = null;
      for(int index = 0; index < count; ++index) {
         Method candidate = throwableMethods[index];
         if (KotlinIntrinsics.areEqual(candidate.getName(), "addSuppressed")) {
            Class[] parameterTypes = candidate.getParameterTypes();
            KotlinIntrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
            Class parameterType;
            // A method with any other number of parameters gets a null type here, so the equality
            // test below fails.
            if (parameterTypes.length == 1) {
               parameterType = parameterTypes[0];
            } else {
               parameterType = null;
            }

            if (KotlinIntrinsics.areEqual(parameterType, Throwable.class)) {
               found = candidate;
               // The first match ends the scan.
               break;
            }
         }
      }

      addSuppressedMethod = found;

      // Searches for getSuppressed as well; the result is not kept.
      int total = throwableMethods.length;
      for(int index = 0; index < total && !KotlinIntrinsics.areEqual(throwableMethods[index].getName(), "getSuppressed"); ++index) {
      }

   }
}
