/*
 * Serves two roles. Built with a Factory, it stores that context provider next to the singleton
 * event-clock and uptime-clock factories. Each get() then pulls a Context and two Clocks and
 * builds a new BackendImpl. Built with an rg0, only the first field is set, and build() needs the
 * other two assigned before it is called.
 */
package app.backend;

import android.content.Context;

import com.google.android.gms.internal.ads.nh0;
import com.google.android.gms.internal.ads.rg0;

import dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackendFactory implements Factory{
public final Object applicationContextProvider;
public Object configResolverProvider;
public Object clientConfigResolverProvider;
public BackendFactory(Factory applicationContextProvider){
TimeModule_EventClockFactory configDefaults = TimeModule_EventClockFactory.InstanceHolder.INSTANCE;
TimeModule_UptimeClockFactory clientDefaults = TimeModule_UptimeClockFactory.InstanceHolder.INSTANCE;
this.applicationContextProvider = applicationContextProvider;
this.configResolverProvider = configDefaults;
this.clientConfigResolverProvider = clientDefaults;
}
@Override
public final Object get(){
// Casts all three fields to Provider, so get() only works on an instance made by the Factory
// constructor.
Context context = (Context)((Provider)this.applicationContextProvider).get();
Clock configResolver = (Clock)((Provider)this.configResolverProvider).get();
Clock clientConfigResolver = (Clock)((Provider)this.clientConfigResolverProvider).get();
return new BackendImpl(context, configResolver, clientConfigResolver);
}
/**
 * Leaves configResolverProvider and clientConfigResolverProvider null, so build() fails until they
 * are assigned.
 */
public BackendFactory(rg0 source){
this.applicationContextProvider = source;
}
/**
 * Reuses the fields with other types: configResolverProvider must hold a Context and
 * clientConfigResolverProvider a String. The Context passes Preconditions.checkBuilderRequirement first.
 */
public final nh0 build(){
Preconditions.checkBuilderRequirement((Context)this.configResolverProvider, Context.class);
return new nh0((rg0)this.applicationContextProvider, (Context)this.configResolverProvider, (String)this.clientConfigResolverProvider);
}
}
