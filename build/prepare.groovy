// Build step run by gmavenplus at generate-sources: puts the AARs on the classpath (unzipped, jetified
// where they still use the old support library), makes R and the resource apk with Debian's aapt,
// relocates the Kotlin Android Extensions plugin, and writes Robolectric's test_config.properties.
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def base = project.basedir
def ant = new AntBuilder()
def jetifyGroups = ['io.github.scwang90', 'com.google.dagger']
def jetifier = null
def resArgs = [], packages = [], assetArgs = []

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'classpath.jar')
    if (!jar.exists()) {
        def aar = a.file
        if (a.groupId in jetifyGroups) {
            if (jetifier == null) {
                def P = this.class.classLoader.loadClass('com.android.tools.build.jetifier.processor.Processor')
                def config = this.class.classLoader.loadClass('com.android.tools.build.jetifier.core.config.ConfigParser')
                        .getField('INSTANCE').get(null).loadDefaultConfig()
                def companion = P.getField('Companion').get(null)
                jetifier = companion.class.getMethod('createProcessor3$default', companion.class,
                        config.class, boolean, boolean, boolean, boolean, boolean, String, int, Object)
                        .invoke(null, companion, config, false, false, false, false, false, null, 126, null)
            }
            def out = new File(target, "aars/jetified-${a.artifactId}-${a.version}.aar")
            def mapping = this.class.classLoader.loadClass('com.android.tools.build.jetifier.processor.FileMapping')
                    .newInstance(aar, out)
            jetifier.transform([mapping] as Set, true)
            aar = out
        }
        ant.unzip(src: aar, dest: dir)
        ant.jar(destfile: jar) {
            if (new File(dir, 'classes.jar').exists()) zipfileset(src: new File(dir, 'classes.jar'))
            if (new File(dir, 'libs').exists()) new File(dir, 'libs').eachFileMatch(~/.*\.jar/) { zipfileset(src: it) }
        }
    }
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        resArgs += ['-S', res.path]
        packages << new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    }
    if (new File(dir, 'assets').exists()) assetArgs += ['-A', new File(dir, 'assets').path]
    a.file = jar
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
}

def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "$base/src/main/AndroidManifest.xml",
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen.path, '-F', apk.path,
           '-S', "$base/src/main/res"] + resArgs + ['-A', "$base/src/main/assets"] + assetArgs +
        ['--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")

def kae = new File(target, 'kotlin-android-extensions.jar')
if (!kae.exists()) {
    def rules = new File(target, 'jarjar-rules.txt')
    rules.text = 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1\n'
    def original = new File(session.settings.localRepository,
            'org/jetbrains/kotlin/kotlin-android-extensions/1.7.22/kotlin-android-extensions-1.7.22.jar')
    this.class.classLoader.loadClass('org.pantsbuild.jarjar.Main').newInstance().process(rules, original, kae)
}

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=$base/src/main/AndroidManifest.xml\n" +
        "android_resource_apk=${apk.path}\nandroid_custom_package=com.caldedex.zhongqi.intelligentplatform\n"
