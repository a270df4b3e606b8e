package com.dorronor.waimaibiz.utils

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.biz.httputils.App
import com.dorronor.waimaibiz.model.Api

/**
 * Starts the third-party libraries once the user has agreed to the terms: the push service, whose
 * registration id every request then carries.
 */
fun initThirdLibrary(application: Application) {
    JPushInterface.init(application)
    Api.REGISTRATION_ID = JPushInterface.getRegistrationID(application)
    App.getInstance().setRegistrationID(Api.REGISTRATION_ID)
}
