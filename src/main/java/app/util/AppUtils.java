/*
 * Groups static helpers (future bridging, update-manager caching, typefaces, dp conversion, byte
 * escaping, coroutine start, reflective-call guarding) with an instance that acts as throwable
 * formatter, fallback event logger, typeface factory and float evaluator. The static instance
 * field is filled lazily by PerfLogger's constructor.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import animation.Evaluator;

import appupdate.UpdateComponent;
import appupdate.UpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateManager;

import com.bumptech.glide.manager.g_2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

import deferred.CompletionHandler;
import deferred.DeferredTag;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import events.EventLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import font.NamedFamily;
import font.Styles;
import font.TypefaceFactory;
import font.Weight;

import com.elvishew.xlog.formatter.Formatter;

import future.Completer;
import future.SafeFuture;

import handler.ResultHandler;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.UnknownHostException;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import module.ContextModule;

import kotlin.Unit;

public final class AppUtils implements g_2, Formatter, EventLogger, ResultHandler, TypefaceFactory, Evaluator {
   public static AppUtils instance;

   /**
    * Links a Completer and a SafeFuture to each other, then registers a completion handler on the
    * Deferred that holds both. If registration throws, the returned future fails with that
    * exception instead of the exception escaping. The tag is a class placeholder until
    * registration succeeds.
    */
   public static SafeFuture deferredToListenableFuture(Deferred d) {
      Completer res = new Completer();
      SafeFuture newFut = new SafeFuture(res);
      res.future = newFut;
      res.tag = DeferredTag.class;

      try {
         d.invokeOnCompletion(new CompletionHandler(res, d));
         res.tag = "Deferred.asListenableFuture";
      } catch (Exception e) {
         newFut.delegate.setException(e);
      }

      return newFut;
   }

   public static AppUpdateManager getAppUpdateManager(Context context) {
      UpdateComponent component;
      // The holder is read and filled under its class lock, so concurrent first calls build one
      // shared component. The application context is preferred because the cached component
      // outlives the caller.
      synchronized (UpdateComponentHolder.class) {
         if (UpdateComponentHolder.component == null) {
            Context applicationContext = context.getApplicationContext();
            ContextModule contextModule = new ContextModule(applicationContext != null ? applicationContext : context);
            UpdateComponentHolder.component = new UpdateComponent(contextModule);
         }
         component = UpdateComponentHolder.component;
      }
      return (AppUpdateManager) component.managerProvider.get();
   }

   public static Typeface createTypeface(String familyName, Weight weight, int style) {
      // Normal weight with no family name returns Typeface.DEFAULT directly. Otherwise the family
      // (or DEFAULT when it is null) is resolved first, then weight.value and whether style
      // matches 1 become the weight and italic flag of Typeface.create.
      if (Styles.matches(style, 0) && Intrinsics.areEqual(weight, Weight.NORMAL)) {
         if (familyName == null || familyName.length() == 0) {
            return Typeface.DEFAULT;
         }
      }

      Typeface base = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0);
      return Typeface.create(base, weight.value, Styles.matches(style, 1));
   }

   public static boolean returnsType(Method method, KClass klass) {
      // Compares the exact Java class, so a method returning a subtype does not match.
      return method.getReturnType().equals(JvmClassMappingKt.getJavaClass(klass));
   }

   public static int dpToPx(float dp) {
      float density = Resources.getSystem().getDisplayMetrics().density;
      int px = Math.round(dp * density);
      // Any nonzero dp that rounds to zero pixels becomes 1. For example, 0.2 dp at density 2.0 is
      // 0.4, which rounds to 0 and is forced to 1, while 1.5 dp gives 3.
      if (px == 0 && dp != 0.0F) {
         px = 1;
      }

      return px;
   }

   public static final boolean isSameInt(int left, int right) {
      return left == right;
   }

   public static final boolean isSameValue(int thiz, int value) {
      return thiz == value;
   }

   /**
    * Escapes bytes C-style. Known control bytes, the quote, the apostrophe and the backslash get
    * backslash forms; other bytes below 32 or above 126 become a backslash and three octal digits;
    * the rest are copied as characters.
    */
   public static String escapeBytes(com.google.protobuf.ByteString input) {
      StringBuilder builder = new StringBuilder(input.size());

      for(int i = 0; i < input.size(); ++i) {
         int b = input.byteAt(i);
         switch (b) {
            case 7:
               builder.append("\\a");
               break;
            case 8:
               builder.append("\\b");
               break;
            case 9:
               builder.append("\\t");
               break;
            case 10:
               builder.append("\\n");
               break;
            case 11:
               builder.append("\\v");
               break;
            case 12:
               builder.append("\\f");
               break;
            case 13:
               builder.append("\\r");
               break;
            case 34:
               builder.append("\\\"");
               break;
            case 39:
               builder.append("\\'");
               break;
            case 92:
               builder.append("\\\\");
               break;
            default:
               if (b < 32 || b > 126) {
                  builder.append('\\');
                  // byteAt is signed, so masking with 255 first gives 0 to 255. Byte 0xFF (b = -1)
                  // yields digits 3, 7 and 7, i.e. \377, and b becomes the last digit's character
                  // for the shared append below.
                  builder.append((char)(((b & 255) >>> 6 & 3) + 48));
                  builder.append((char)(((b & 255) >>> 3 & 7) + 48));
                  b = (b & 7) + 48;
               }

               builder.append((char)b);
         }
      }

      return builder.toString();
   }

   public static void runAndReport(Function2 block, Continuation receiver, Continuation cont) {
      try {
         // Creates the coroutine for block with the given receiver and completion, wraps it with
         // its interceptor so it is dispatched, and resumes it with Unit; a failure while starting
         // is handed to cont as a failed result and also rethrown.
         DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, cont)), Unit.INSTANCE, null);
         return;
      } catch (Throwable error) {
         cont.resumeWith(ResultKt.createFailure(error));
         throw error;
      }
   }

   public static String hyphensToString(int value) {
      String result;
      // Any value other than 1, 2 and Integer.MIN_VALUE, such as 0, gives "Invalid".
      if (isSameValue(value, 1)) {
         result = "Hyphens.None";
      } else if (isSameValue(value, 2)) {
         result = "Hyphens.Auto";
      } else result = isSameValue(value, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";

      return result;
   }

   public static final void throwUnsupported() {
      throw new UnsupportedOperationException();
   }

   public static final boolean guardReflectiveCall(String tag, Function0 block) {
      String message;
      try {
         // declares the checked exceptions the block may throw
         if (false) {
            throw (ClassNotFoundException) null;
         }
         if (false) {
            throw (NoSuchMethodException) null;
         }
         boolean result = (Boolean) block.invoke();
         if (!result && tag != null) {
            Log.e("ReflectionGuard", tag);
         }
         return result;
      } catch (ClassNotFoundException e) {
         message = tag == null ? "" : tag;
         Log.e("ReflectionGuard", "ClassNotFound: " + message);
         return false;
      } catch (NoSuchMethodException e) {
         message = tag == null ? "" : tag;
         Log.e("ReflectionGuard", "NoSuchMethod: " + message);
         return false;
      }
   }

   @Override
   public String format(Object obj) {
      Throwable throwable = (Throwable)obj;
      if (throwable != null) {
         // If any cause in the chain is an UnknownHostException, the whole throwable formats as
         // empty text, so offline failures produce no trace.
         for(Throwable temp = throwable; temp != null; temp = temp.getCause()) {
            if (temp instanceof UnknownHostException) {
               return "";
            }
         }

         StringWriter stringWriter = new StringWriter();
         PrintWriter printWriter = new PrintWriter(stringWriter);
         throwable.printStackTrace(printWriter);
         printWriter.flush();
         return stringWriter.toString();
      } else {
         return "";
      }
   }

   @Override
   public void g() {
   }

   @Override
   public void logSkippedEvent(Bundle bundle) {
      // The bundle is ignored, and the debug message is written only when that tag is loggable at
      // DEBUG.
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
         Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable)null);
      }

   }

   @Override
   public Typeface createTypefaceFromFamily(NamedFamily fontFamily, Weight weight, int style) {
      return createTypeface(fontFamily.name, weight, style);
   }

   @Override
   public Typeface createDefaultTypeface(Weight weight, int style) {
      return createTypeface((String)null, weight, style);
   }

   @Override
   public Object interpolate(float fraction, Number start, Number stop) {
      // Linear interpolation returned as a boxed Float: start 10, stop 20 and fraction 0.25 give
      // 12.5, and fractions outside 0 to 1 extrapolate.
      return start.floatValue() + (stop.floatValue() - start.floatValue()) * fraction;
   }
}
