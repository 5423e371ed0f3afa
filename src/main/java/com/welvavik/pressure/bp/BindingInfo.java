/*
 * Empty marker class whose only content is the data binding build annotation.
 */
package com.welvavik.pressure.bp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfo {}
