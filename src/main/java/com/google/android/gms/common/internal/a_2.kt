/*
 * Empty interface that declares no members for implementers to supply.
 */
package com.google.android.gms.common.internal

interface a_2
