/*
 * Holds five composable lambdas that take a ColumnScope, a Composer and a change bitmask. Each is
 * built once by composableLambdaInstance with a fixed integer key and kept for the life of the
 * object, so callers get the same instance on every recomposition. Every lambda has one shape: it
 * asks the Composer whether to run, and if so opens and closes a trace section around a body that
 * emits nothing; otherwise it skips to the end of its group. The five differ only in key and trace
 * label, and share no state beyond the Composer passed in.
 */
package com.zenterex.sdk.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Cached empty column content lambdas shared by the components.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ComponentsKt` {
  /**
   * The key 1925064278 matches the field name and the trace start, and false is passed as the
   * tracked flag. The masked test sends bits 0 and 4 of changed to shouldExecute: changed = 16
   * masks to 16, which reports no change, while changed = 17 masks to 17 and reports a change.
   */
  internal val `lambda$1925064278`: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
          1925064278,
          false,
      ) { _: ColumnScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          // The trace calls run only while a trace is in progress, so outside tracing the body
          // does nothing.
          if (isTraceInProgress()) {
            traceEventStart(
                1925064278,
                changed,
                -1,
                "com.zenterex.sdk.ui.ComposableSingletons\$ComponentsKt.lambda\$1925064278.<anonymous> (Components.kt:96)",
            )
          }
          // The end is checked again so that the section opened above is closed; the label passed
          // to traceEventStart names this lambda in trace output.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // Skipping keeps the Composer's position in step with the group opened for this lambda
          // without running its body.
          composer.skipToGroupEnd()
        }
      } as Function3<ColumnScope, Composer, Int, Unit>

  /**
   * Same shape as the lambda above, with key 624572862.
   */
  internal val `lambda$624572862`: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
          624572862,
          false,
      ) { _: ColumnScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
                624572862,
                changed,
                -1,
                "com.zenterex.sdk.ui.ComposableSingletons\$ComponentsKt.lambda\$624572862.<anonymous> (Components.kt:104)",
            )
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<ColumnScope, Composer, Int, Unit>

  /**
   * The key is negative, -1718433666; the field name writes the minus as an underscore, while the
   * trace label keeps the minus sign.
   */
  internal val `lambda$_1718433666`: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -1718433666,
          false,
      ) { _: ColumnScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
                -1718433666,
                changed,
                -1,
                "com.zenterex.sdk.ui.ComposableSingletons\$ComponentsKt.lambda\$-1718433666.<anonymous> (Components.kt:112)",
            )
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<ColumnScope, Composer, Int, Unit>

  /**
   * Same shape, with the negative key -1827398018.
   */
  internal val `lambda$_1827398018`: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
          -1827398018,
          false,
      ) { _: ColumnScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
                -1827398018,
                changed,
                -1,
                "com.zenterex.sdk.ui.ComposableSingletons\$ComponentsKt.lambda\$-1827398018.<anonymous> (Components.kt:130)",
            )
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<ColumnScope, Composer, Int, Unit>

  /**
   * Last of the five, with key 1830716222.
   */
  internal val `lambda$1830716222`: Function3<ColumnScope, Composer, Int, Unit> =
      composableLambdaInstance(
          1830716222,
          false,
      ) { _: ColumnScope, composer: Composer, changed: Int ->
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(
                1830716222,
                changed,
                -1,
                "com.zenterex.sdk.ui.ComposableSingletons\$ComponentsKt.lambda\$1830716222.<anonymous> (Components.kt:138)",
            )
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function3<ColumnScope, Composer, Int, Unit>
}
