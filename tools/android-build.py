#!/usr/bin/env python3
"""Build step that Maven runs at generate-sources (exec-maven-plugin).

Maven puts no AAR on a class path and the Android Gradle plugin is not used here, so this script
1. unpacks each AAR that `dependency:list` wrote to target/aars.txt: classes.jar and libs/*.jar into
   target/classes (test-scoped AARs into target/test-classes), res/ into target/aar/<name>/res,
   rewritten where Debian's aapt can't read the newer resource syntax;
2. runs aapt once over the app's and the AARs' resources: R.java for the app and every AAR package
   into target/generated-sources/r, and the resource table target/resources.ap_;
3. writes com/android/tools/test_config.properties, which Robolectric reads for the resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target = sys.argv[1]
base = os.path.dirname(target)
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
aar_dir = os.path.join(target, 'aar')
r_dir = os.path.join(target, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read_aars():
    aars = []
    with open(os.path.join(target, 'aars.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.strip()
            m = re.match(r'^([^:\s]+):([^:\s]+):aar:([^:\s]+):(\w+):(.+?\.aar)', line)
            if m:
                aars.append((m.group(1), m.group(2), m.group(3), m.group(4), m.group(5)))
    return aars


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.startswith('META-INF/') and not name.startswith('META-INF/services/'):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as o:
                o.write(jar.read(name))


RES_V_NEW = re.compile(r'-v(\d+)$')


def fix_values(text):
    # <attr name="android:x" format="..."/> : aapt 10 refuses a format on a framework attr
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    # android:lStar is newer than the framework aapt links against: use a local attr, android_lStar,
    # so that the libraries' R still has their ..._android_lStar styleable fields
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = text.replace('android:lStar', 'android_lStar')
    # <id name="x"/> -> <item type="id" name="x"/>
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # a percentage dimen is a fraction to aapt
    for name in re.findall(r'<dimen\s+name="([^"]+)">[\d.]+%</dimen>', text):
        text = text.replace('@dimen/' + name + '<', '@fraction/' + name + '<')
    text = re.sub(r'<dimen\s+name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return text


def fix_res(res_dir):
    macros = {}
    for root, _, files in os.walk(res_dir):
        for fn in files:
            if fn.endswith('.xml') and os.path.basename(root).startswith('values'):
                p = os.path.join(root, fn)
                text = open(p, encoding='utf-8').read()
                for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for entry in list(os.listdir(res_dir)):
        m = RES_V_NEW.search(entry)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res_dir, entry))
    for root, _, files in os.walk(res_dir):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            p = os.path.join(root, fn)
            text = open(p, encoding='utf-8').read()
            orig = text
            if os.path.basename(root).startswith('values'):
                text = fix_values(text)
                text = re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', '', text)
            else:
                text = text.replace('android:lStar', 'app:android_lStar')
                if 'app:android_lStar' in text and 'xmlns:app=' not in text:
                    text = re.sub(r'(<\w[\w.]*)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
                # forward references: @id/x -> @+id/x
                text = re.sub(r'"@id/', '"@+id/', text)
            for name, value in macros.items():
                text = text.replace('@macro/' + name, value)
            if text != orig:
                with open(p, 'w', encoding='utf-8') as o:
                    o.write(text)


def main():
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    os.makedirs(aar_dir, exist_ok=True)
    res_dirs, packages = [], []
    for group, artifact, version, scope, path in read_aars():
        name = '%s-%s-%s' % (group, artifact, version)
        dest = os.path.join(aar_dir, name)
        stamp = os.path.join(dest, '.unpacked')
        out = test_classes if scope == 'test' else classes
        with zipfile.ZipFile(path) as aar:
            names = aar.namelist()
            if not os.path.exists(stamp) or not os.path.exists(os.path.join(out, '.aar-' + name)):
                shutil.rmtree(dest, ignore_errors=True)
                os.makedirs(dest)
                for n in names:
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        unpack_jar(aar.read(n), out)
                    elif n.startswith('res/') and not n.endswith('/'):
                        p = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as o:
                            o.write(aar.read(n))
                    elif n == 'AndroidManifest.xml':
                        with open(os.path.join(dest, n), 'wb') as o:
                            o.write(aar.read(n))
                if os.path.isdir(os.path.join(dest, 'res')):
                    fix_res(os.path.join(dest, 'res'))
                open(stamp, 'w').close()
                open(os.path.join(out, '.aar-' + name), 'w').close()
        if scope == 'test':
            continue
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        if pkg not in packages:
            packages.append(pkg)
        if os.path.isdir(os.path.join(dest, 'res')) and os.listdir(os.path.join(dest, 'res')):
            res_dirs.append(os.path.join(dest, 'res'))

    os.makedirs(r_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', r_dir, '--extra-packages', ':'.join(packages),
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    props_dir = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(props_dir, exist_ok=True)
    with open(os.path.join(props_dir, 'test_config.properties'), 'w', encoding='utf-8') as o:
        o.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        o.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        o.write('android_merged_assets=%s\n' % assets)
        o.write('android_custom_package=com.example.lejiaxueche\n')


main()
