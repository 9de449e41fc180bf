/*
 * Supplies the login graph's Context-bound objects from the Context passed in, and brings in the
 * ViewModel bindings of the two included modules. Every binding is @LoginScope, so one component
 * shares a single Utility, scanner view, image scanner and progress dialog, all tied to the
 * Context held here.
 */
package com.calnevio.insight.di.module;

import android.app.ProgressDialog;
import android.content.Context;

import com.calnevio.insight.di.scope.LoginScope;
import com.calnevio.insight.utils.Utility;

import dagger.Module;
import dagger.Provides;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import net.sourceforge.zbar.ImageScanner;

@Module(includes = {LoginViewModelModule.class, ViewModelModule.class})
public class LoginModule {

    private Context context;

    public LoginModule(Context context) {
        this.context = context;
    }

    @LoginScope
    @Provides
    public Context provideActivityContext() {
        // The Context parameters of the other providers in this module are satisfied by this
        // binding.
        return context;
    }

    @LoginScope
    @Provides
    public Utility provideUtility(Context context) {
        return new Utility(context);
    }

    @LoginScope
    @Provides
    public ZBarScannerView provideZBarScannerView(Context context) {
        return new ZBarScannerView(context);
    }

    @LoginScope
    @Provides
    public ImageScanner provideImageScanner() {
        return new ImageScanner();
    }

    @LoginScope
    @Provides
    public ProgressDialog provideProgressDialog(Context context) {
        return Utility.getProgressDialog(context, "Logging in . . .");
    }

}
