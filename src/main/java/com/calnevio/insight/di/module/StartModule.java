/*
 * Builds the start screen's object graph. The context given at construction becomes the Context
 * binding. A Utility and a ProgressDialog are each built from that binding. View-model bindings
 * come from the included StartViewModelModule and ViewModelModule.
 */
package com.calnevio.insight.di.module;

import android.app.ProgressDialog;
import android.content.Context;

import com.calnevio.insight.di.scope.LoginScope;
import com.calnevio.insight.utils.Utility;

import dagger.Provides;

@dagger.Module(includes = {StartViewModelModule.class, ViewModelModule.class})
public class StartModule {


    private Context context;

    public StartModule(Context context) {
        this.context = context;
    }

    @LoginScope
    @Provides
    public Context provideActivityContext() {
        return context;
    }

    @LoginScope
    @Provides
    public Utility provideUtility(Context context){
        return new Utility(context);
    }

    @LoginScope
    @Provides
    public ProgressDialog provideProgressDialog(Context context) {
        // Built from the injected Context with a fixed wait message through Utility's static
        // helper.
        return Utility.getProgressDialog(context, "Please Wait . . .");
    }
}
