/*
 * Launches the app's launcher activity under Robolectric against StandInServer and saves its first
 * frame as a PNG. main starts the server, passes its URL in a system property, runs run() through
 * JUnit, prints any failures, stops the server and exits with 0 only on success.
 */
package com.caldedex.zhongqi.intelligentplatform.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.caldedex.zhongqi.intelligentplatform.AppClient
import com.caldedex.zhongqi.intelligentplatform.standin.StandInServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * 启动命令：启动后端替身，把 AppClient.path 指向它，在 Robolectric（本项目的 Android 宿主）中
 * 创建 BaseApplication 并打开清单里的启动页，再把首屏画成 target/start/first-screen.png。
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun run() {
        // The URL travels as a system property because Robolectric loads app classes in its own
        // class loader, so an AppClient set from main would not be the one the test sees.
        AppClient.path = System.getProperty("standin.url")
        val context = RuntimeEnvironment.getApplication()
        val launch: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Runs tasks queued on the main looper during setup, so posted startup work is done before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/first-screen.png").absoluteFile
        png.parentFile.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activityClass.simpleName}: $png")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer.start()
            System.setProperty("standin.url", server.url())
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
