#!/usr/bin/env python3
"""Android build step for Maven (run by maven-antrun-plugin in generate-sources).

Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
libs/*.jar go into target/classes (so javac and the tests see them), its res/ goes to aapt.
Then Debian's aapt compiles src/main/res with the AARs' res into target/resources.ap_ and
writes R.java for the app package and, through --extra-packages, for each library package.
Last it writes com/android/tools/test_config.properties, which tells Robolectric where the
manifest, the resources and the assets are.

usage: android.py AAPT FRAMEWORK_RES_APK [BUILD_DIR]
"""
import io
import os
import re
import subprocess
import sys
import zipfile

APP_PACKAGE = 'fitness.health.loseweight'
base = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
target = os.path.abspath(sys.argv[3]) if len(sys.argv) > 3 else os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
res = os.path.join(base, 'src', 'main', 'res')
assets = os.path.join(base, 'src', 'main', 'assets')

# aapt v1 refuses <id name="x"/>, and an <attr name="android:..."> that declares a format again.
ID_TAG = re.compile(r'<id name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]*")')


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('.class'):
                jar.extract(entry, classes)


def unpack_aar(path):
    name = os.path.basename(path)[:-len('.aar')]
    out = os.path.join(unpacked, name)
    stamp = os.path.join(out, '.stamp')
    with zipfile.ZipFile(path) as aar:
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(path)
                and os.path.isdir(os.path.join(classes, 'androidx'))):
            aar.extractall(out)
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    unpack_jar(aar.read(entry))
            for folder, _, files in os.walk(os.path.join(out, 'res')):
                for f in files:
                    if folder.split(os.sep)[-1].startswith('values') and f.endswith('.xml'):
                        p = os.path.join(folder, f)
                        text = open(p, encoding='utf-8').read()
                        fixed = ANDROID_ATTR_FORMAT.sub(r'\1\2', ID_TAG.sub(r'<item type="id" name="\1"/>', text))
                        if fixed != text:
                            open(p, 'w', encoding='utf-8').write(fixed)
            open(stamp, 'w').close()
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read())
    res_dir = os.path.join(out, 'res')
    has_res = os.path.isdir(res_dir) and any(os.scandir(res_dir))
    return (package.group(1) if package else None), (res_dir if has_res else None)


def main(aapt, framework):
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs = [], []
    for f in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if f.endswith('.aar'):
            package, res_dir = unpack_aar(os.path.join(aars, f))
            if res_dir:
                res_dirs.append(res_dir)
                if package and package != APP_PACKAGE and package not in packages:
                    packages.append(package)
    r_dir = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(r_dir, exist_ok=True)
    cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-J', r_dir, '-M', manifest,
           '-I', framework, '-F', os.path.join(target, 'resources.ap_'), '-S', res]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s\n' % manifest)
        out.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        out.write('android_merged_assets=%s\n' % assets)
        out.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
