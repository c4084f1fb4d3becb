#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied into
target/aar-files, puts their classes.jar and libs/*.jar on the class paths (extracted into
target/classes), and links src/main/res with the AARs' res folders through Debian's aapt into
R.java (the app's and each library's) and a resource apk that Robolectric loads."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Folders of newer framework levels than the Debian framework-res.apk (API 29) can link.
NEWER = re.compile(r"-v(3\d|[4-9]\d)(-|$)")
# Newer framework attributes that libraries list in a declare-styleable: aapt can't link them,
# so they are taken out before the link and put back into the generated R classes after it.
NEWER_ATTRS = {"lStar": 16844359}


def for_aapt1(res):
    """Rewrites what only aapt2 reads into aapt's forms: <id> items, <macro>s (inlined where
    they are used), attributes listed twice in one declare-styleable, formats given to the
    framework's attributes, fractions as dimens, and ids used before the line that declares
    them. Returns the (styleable, attribute) pairs of NEWER_ATTRS taken out."""
    paths = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    texts = {p: open(p, encoding="utf-8").read() for p in paths}
    macros, taken = {}, []

    def styleable(block):
        seen = set()

        def attr(m):
            if m.group(1) in seen:
                return ""
            seen.add(m.group(1))
            if m.group(1).startswith("android:") and m.group(1)[8:] in NEWER_ATTRS:
                taken.append((block.group(1), m.group(1)[8:]))
                return ""
            return m.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', attr, block.group(0))

    for p, t in texts.items():
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
            macros[m.group(1)] = m.group(2).strip()
        t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<declare-styleable name="([^"]+)".*?</declare-styleable>', styleable, t, flags=re.S)
        t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
        t = t.replace('="@id/', '="@+id/')
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        texts[p] = t
    for p, t in texts.items():
        for _ in range(5):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        with open(p, "w", encoding="utf-8") as f:
            f.write(t)
    return taken


def add_attr(text, styleable, attr):
    """Puts a framework attribute back into a styleable of a generated R class: its id into
    the sorted array, its index field, and the indices after it moved up by one."""
    m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\})' % styleable, text)
    if not m:
        return text
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    value = NEWER_ATTRS[attr]
    at = sum(1 for i in ids if i < value)
    ids.insert(at, value)
    text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        " + text[m.end(2):]
    text = re.sub(r'(public static final int %s_\w+ ?= ?)(\d+);' % styleable,
                  lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= at)) + ";", text)
    return text.replace(m.group(1), "public static final int %s_android_%s=%d;\n        %s"
                        % (styleable, attr, at, m.group(1)), 1)


def main(basedir):
    target = os.path.join(basedir, "target")
    files = os.path.join(target, "aar-files")
    aars = os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    android = os.path.join(target, "android")
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(android, exist_ok=True)
    res_dirs, packages, taken = [], [], []
    for name in sorted(os.listdir(files)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(aars, name[:-4])
        taken_file = os.path.join(out, "newer-attrs.txt")
        if not os.path.isfile(taken_file):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(files, name)) as aar:
                aar.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/versions/")])
            pairs = []
            res = os.path.join(out, "res")
            if os.path.isdir(res):
                for folder in os.listdir(res):
                    if NEWER.search(folder):
                        shutil.rmtree(os.path.join(res, folder))
                pairs = for_aapt1(res)
            with open(taken_file, "w") as f:
                f.writelines("%s %s\n" % p for p in pairs)
        with open(taken_file) as f:
            taken += [tuple(line.split()) for line in f if line.strip()]
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.isfile(manifest) and os.path.isdir(os.path.join(out, "res")):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                res_dirs.append(os.path.join(out, "res"))
                packages.append(m.group(1))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(android, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(basedir, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(basedir, "src", "main", "res"),
           "-I", FRAMEWORK, "-J", gen, "-F", apk]
    for res in res_dirs:
        cmd += ["-S", res]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(cmd, check=True)
    for path in [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f == "R.java"]:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        for styleable, attr in taken:
            text = add_attr(text, styleable, attr)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % os.path.join(basedir, "src", "main", "AndroidManifest.xml"))
        f.write("android_custom_package=ixvelio.app.remove\n")


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "."))
