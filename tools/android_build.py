#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar
   go into target/classes (on kotlinc's, javac's and Surefire's class path), its res is prepared for
   aapt1 (API 29), its manifest is merged into the app's, its assets into the merged assets.
2. Links the app's res and every AAR's res with Debian's aapt, writes R for the app and one R per
   library package (the checked-in R of app.king.mylibrary and coil.base stay), and the
   test_config.properties that Robolectric reads.
Both steps are skipped when none of their inputs changed.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
PACKAGE = "app.solvalio.alivitrin"
KEEP_R = {"app.king.mylibrary", "coil.base", PACKAGE}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID = "http://schemas.android.com/apk/res/android"
AAPT_NS = "http://schemas.android.com/aapt"
TOOLS = "http://schemas.android.com/tools"
for prefix, uri in (("android", ANDROID), ("aapt", AAPT_NS), ("tools", TOOLS),
                    ("app", "http://schemas.android.com/apk/res-auto")):
    ET.register_namespace(prefix, uri)
A = "{%s}" % ANDROID
MAX_API = 29


def inputs_hash():
    h = hashlib.sha1()
    paths = [os.path.abspath(__file__), os.path.join(ROOT, "src/main/AndroidManifest.xml")]
    for base in ("target/aars", "src/main/res", "src/main/assets"):
        for folder, _, files in sorted(os.walk(os.path.join(ROOT, base))):
            paths += [os.path.join(folder, f) for f in sorted(files)]
    for p in paths:
        if os.path.exists(p):
            st = os.stat(p)
            h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def unpack(aar, out):
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    classes = os.path.join(TARGET, "classes")
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    if not info.filename.startswith("META-INF/") or info.filename.endswith(".kotlin_module"):
                        z.extract(info, classes)


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def write_xml(tree, path):
    tree.write(path, encoding="utf-8", xml_declaration=True)


def prepare_values(root):
    """Rewrites what aapt1 of API 29 does not read in a values file."""
    changed = False
    for tag in ("overlayable", "staging-public-group", "staging-public-group-final", "public", "public-group"):
        for el in root.findall(tag):
            root.remove(el)
            changed = True
    for el in root.findall("id"):
        el.tag = "item"
        el.set("type", "id")
        changed = True
    for el in root.findall("dimen"):
        if (el.text or "").strip().endswith("%"):
            el.tag = "item"
            el.set("type", "dimen")
            el.set("format", "fraction")
            changed = True
    for styleable in root.findall("declare-styleable"):
        seen = set()
        for attr in list(styleable.findall("attr")):
            name = attr.get("name")
            if name in seen:
                styleable.remove(attr)
                changed = True
                continue
            seen.add(name)
            if name in ("android:translationX", "android:translationY", "android:translationZ") and "format" in attr.attrib:
                del attr.attrib["format"]
                changed = True
            if name == "android:lStar":
                attr.set("name", "android_lStar")
                attr.set("format", "float")
                changed = True
    return changed


def inline_aapt_attrs(path, folder, res_dir, counter):
    tree = ET.parse(path)
    parents = [(p, c) for p in tree.iter() for c in list(p) if c.tag == "{%s}attr" % AAPT_NS]
    if not parents:
        return
    qualifier = folder[folder.index("-"):] if "-" in folder else ""
    base = os.path.splitext(os.path.basename(path))[0]
    for parent, attr in parents:
        name = attr.get("name")
        kind = "animator" if "animation" in name else "interpolator" if "interpolator" in name else "drawable"
        counter[0] += 1
        res_name = f"{base}__aapt_{counter[0]}"
        out_dir = os.path.join(res_dir, kind + qualifier)
        os.makedirs(out_dir, exist_ok=True)
        write_xml(ET.ElementTree(list(attr)[0]), os.path.join(out_dir, res_name + ".xml"))
        parent.remove(attr)
        prefix, local = name.split(":") if ":" in name else ("", name)
        key = A + local if prefix == "android" else local
        parent.set(key, f"@{kind}/{res_name}")
    write_xml(tree, path)


def prepare_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for folder in sorted(os.listdir(src)):
        if api_level(folder) > MAX_API:
            continue
        shutil.copytree(os.path.join(src, folder), os.path.join(dst, folder))
    values = [os.path.join(dst, f, x) for f in os.listdir(dst) if f.startswith("values")
              for x in os.listdir(os.path.join(dst, f)) if x.endswith(".xml")]
    for path in values:
        tree = ET.parse(path)
        root = tree.getroot()
        changed = prepare_values(root)
        for el in root.findall("macro"):
            macros[el.get("name")] = el.text or ""
            root.remove(el)
            changed = True
        if changed:
            write_xml(tree, path)
    counter = [0]
    for folder in sorted(os.listdir(dst)):
        for name in sorted(os.listdir(os.path.join(dst, folder))):
            path = os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if not folder.startswith("values"):
                new = new.replace('"@id/', '"@+id/')  # aapt1 rejects forward @id references
            if new != text:
                open(path, "w", encoding="utf-8").write(new)
            if not folder.startswith("values") and "aapt:attr" in open(path, encoding="utf-8").read():
                inline_aapt_attrs(path, folder, dst, counter)


def prepare_app_res(src, dst):
    """aapt1 has no navigation type: nav graphs are linked as xml."""
    shutil.rmtree(dst, ignore_errors=True)
    if not os.path.isdir(src):
        os.makedirs(dst)
        return
    for folder in os.listdir(src):
        out = os.path.join(dst, folder.replace("navigation", "xml", 1) if folder.startswith("navigation") else folder)
        shutil.copytree(os.path.join(src, folder), out, dirs_exist_ok=True)
    for folder, _, files in os.walk(dst):
        for name in files:
            if name.endswith(".xml"):
                path = os.path.join(folder, name)
                text = open(path, encoding="utf-8").read()
                if "@navigation/" in text:
                    open(path, "w", encoding="utf-8").write(text.replace("@navigation/", "@xml/"))


def merge_manifests(app_manifest, lib_manifests, out):
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    app = root.find("application")
    names = {(el.tag, el.get(A + "name")) for el in list(root) + list(app)}
    for path in lib_manifests:
        lib = ET.parse(path).getroot()
        for el in lib.findall("uses-permission"):
            if ("uses-permission", el.get(A + "name")) not in names:
                names.add(("uses-permission", el.get(A + "name")))
                root.insert(0, el)
        lib_app = lib.find("application")
        for el in list(lib_app) if lib_app is not None else []:
            key = (el.tag, el.get(A + "name"))
            if key in names:
                # Same component in several libraries (Firebase's ComponentDiscoveryService): merge its meta-data.
                have = next((e for e in app if (e.tag, e.get(A + "name")) == key), None)
                if have is not None:
                    known = {m.get(A + "name") for m in have.findall("meta-data")}
                    have.extend(m for m in el.findall("meta-data") if m.get(A + "name") not in known)
                continue
            names.add(key)
            app.append(el)
    for el in root.iter():
        for key in [k for k in el.attrib if k.startswith("{%s}" % TOOLS)]:
            del el.attrib[key]
    text = ET.tostring(root, encoding="unicode").replace("${applicationId}", PACKAGE)
    open(out, "w", encoding="utf-8").write('<?xml version="1.0" encoding="utf-8"?>\n' + text)


def read_symbols(path):
    table = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(package, keys, linked, out_dir):
    by_type = {}
    for key in keys:
        if key in linked:
            by_type.setdefault(key[0], []).append((key[1],) + linked[key])
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append(f"  public static final class {rtype} {{")
        for name, jtype, value in sorted(by_type[rtype]):
            value = value if jtype == "int" else value.replace("{ ", "{").replace(" }", "}")
            lines.append(f"    public static final {jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def build_android():
    work = os.path.join(TARGET, "android")
    r_dir = os.path.join(TARGET, "generated-sources/r")
    aar_dir = os.path.join(TARGET, "aars")
    unpacked = os.path.join(work, "aar")
    assets = os.path.join(work, "assets")
    for d in (work, unpacked, r_dir):
        os.makedirs(d, exist_ok=True)
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    res_dirs, lib_manifests, libraries = [], [], []
    for aar in sorted(os.listdir(aar_dir)):
        out = os.path.join(unpacked, aar[:-4])
        if not os.path.isdir(out):
            unpack(os.path.join(aar_dir, aar), out)
        manifest = os.path.join(out, "AndroidManifest.xml")
        package = ET.parse(manifest).getroot().get("package")
        lib_manifests.append(manifest)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            prepared = os.path.join(out, "res-prepared")
            if not os.path.isdir(prepared):
                prepare_res(os.path.join(out, "res"), prepared)
            res_dirs.append(prepared)
        if os.path.exists(os.path.join(out, "R.txt")):
            libraries.append((package, os.path.join(out, "R.txt")))
        if os.path.isdir(os.path.join(out, "assets")):
            shutil.copytree(os.path.join(out, "assets"), assets, dirs_exist_ok=True)
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        shutil.copytree(os.path.join(ROOT, "src/main/assets"), assets, dirs_exist_ok=True)
    app_res = os.path.join(work, "res")
    prepare_app_res(os.path.join(ROOT, "src/main/res"), app_res)
    merged = os.path.join(work, "AndroidManifest.xml")
    merge_manifests(os.path.join(ROOT, "src/main/AndroidManifest.xml"), lib_manifests, merged)
    shutil.rmtree(r_dir)
    os.makedirs(r_dir)
    apk = os.path.join(work, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", merged,
           "-I", FRAMEWORK, "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", assets, "--custom-package", PACKAGE, "-J", r_dir, "--output-text-symbols", work, "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    linked = read_symbols(os.path.join(work, "R.txt"))
    keys_by_package = {}
    for package, r_txt in libraries:
        if package not in KEEP_R:
            keys_by_package.setdefault(package, set()).update(read_symbols(r_txt))
    for package, keys in keys_by_package.items():
        write_library_r(package, keys, linked, r_dir)
    config = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    open(config, "w").write(
        f"android_merged_manifest={merged}\nandroid_resource_apk={apk}\n"
        f"android_merged_assets={assets}\nandroid_custom_package={PACKAGE}\n")


def main():
    stamp = os.path.join(TARGET, "android/stamp")
    current = inputs_hash()
    if os.path.exists(stamp) and open(stamp).read() == current:
        return
    build_android()
    open(stamp, "w").write(current)


if __name__ == "__main__":
    main()
