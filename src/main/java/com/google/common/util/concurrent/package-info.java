/**
 * Parameters default to non-null and return values must not be ignored.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
package com.google.common.util.concurrent;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.errorprone.annotations.CheckReturnValue;
