// Client built by a Google Play services adapter.
package com.google.android.gms.common.internal

interface a_2
