// Stand-in for com.google.android.datatransport.runtime.EventInternal.
package com.google.android.datatransport.runtime;

public class EventInternal {
}
