/**
 * Parameters default to non-null, and return values must be used.
 */
@ParametersAreNonnullByDefault
@CheckReturnValue
package com.google.common.graph;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.errorprone.annotations.CheckReturnValue;
