/**
 * Parameters here default to non-null; return values must be used.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
package com.google.common.hash;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.errorprone.annotations.CheckReturnValue;
