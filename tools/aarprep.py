#!/usr/bin/env python3
"""Fetches the AARs of tools/android-deps.lock, installs their classes.jar beside them in the local Maven repo
(classifier classes), writes the aggregator POMs androiddeps.<groupId>.<artifactId>:main|test:1, extracts res/ and
R.txt to .android/aars/ (sanitised for aapt v1) and lists them in .android/aars.txt."""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ARGS = sys.argv[1:]
REPO = next((a.split('=', 1)[1] for a in ARGS if a.startswith('-Dmaven.repo.local=')),
            os.path.expanduser('~/.m2/repository'))
GROUP = 'androiddeps.tv.melnolia.android'
OUT = '.android'
LOCK = [l.split() for l in open('tools/android-deps.lock') if l.strip()]
EXCL = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'


def path(g, a, v, ext, cls=''):
    return f'{REPO}/{g.replace(".", "/")}/{a}/{v}/{a}-{v}{"-" + cls if cls else ""}.{ext}'


def dep(g, a, v, typ='jar', cls=''):
    return (f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{typ}</type>'
            + (f'<classifier>{cls}</classifier>' if cls else '') + EXCL + '</dependency>\n')


def pom(g, a, deps):
    return (f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>{g}</groupId>'
            f'<artifactId>{a}</artifactId><version>1</version><packaging>pom</packaging>\n<dependencies>\n'
            + ''.join(deps) + '</dependencies></project>\n')


def sanitize(d):
    macros, files = {}, []
    for root, dirs, names in os.walk(d):
        m = re.search(r'-v(\d+)(-|$)', os.path.basename(root))
        if m and int(m.group(1)) > 29:
            shutil.rmtree(root)
            dirs[:] = []
            continue
        files += [os.path.join(root, f) for f in names if f.endswith('.xml')]
    text = {p: open(p, encoding='utf-8').read() for p in files}
    for p, s in text.items():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
    for p, s in text.items():
        t = s
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', s)
        s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        s = re.sub(r'\s*<(macro|overlayable|staging-public-group)\b.*?</\1>', '', s, flags=re.S)
        while '@macro/' in s:
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)].strip(), s)
        s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if '/layout' in p:
            s = s.replace('"@id/', '"@+id/')
        if s != t:
            open(p, 'w', encoding='utf-8').write(s)


def main():
    stamp = hashlib.sha1(open('tools/android-deps.lock', 'rb').read() + open(__file__, 'rb').read()
                         + REPO.encode()).hexdigest()
    aggr = path(GROUP, 'main', '1', 'pom')
    if os.path.exists(aggr) and os.path.exists(f'{OUT}/stamp') and open(f'{OUT}/stamp').read() == stamp:
        print('aarprep: up to date')
        return
    aars = [e[0].split(':') + [e[2]] for e in LOCK if e[1] == 'aar']
    missing = [e for e in aars if not os.path.exists(path(*e[:3], 'aar'))]
    if missing:
        os.makedirs(f'{OUT}/fetch', exist_ok=True)
        open(f'{OUT}/fetch/pom.xml', 'w').write(pom('x', 'fetch', [dep(*e[:3], 'aar') for e in missing]))
        subprocess.run(['mvn', '-B', '-q', '-f', f'{OUT}/fetch/pom.xml',
                        'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve'] + ARGS, check=True)
    shutil.rmtree(f'{OUT}/aars', ignore_errors=True)
    listing, deps = [], {'main': [], 'test': []}
    for e in LOCK:
        g, a, v = e[0].split(':')
        if e[1] == 'jar':
            deps[e[2]].append(dep(g, a, v))
        if e[1] != 'aar':
            continue
        with zipfile.ZipFile(path(g, a, v, 'aar')) as z:
            for n in z.namelist():
                m = re.fullmatch(r'classes\.jar|libs/([^/]+)\.jar', n)
                if m:
                    cls = 'classes' + ('-' + m.group(1) if m.group(1) else '')
                    with open(path(g, a, v, 'jar', cls), 'wb') as f:
                        f.write(z.read(n))
                    deps[e[2]].append(dep(g, a, v, 'jar', cls))
            rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
            if not rtxt.strip():
                continue
            d = f'{OUT}/aars/{g}_{a}'
            z.extractall(d, [n for n in z.namelist() if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
            pkg = re.search(r'package="([^"]+)"', open(f'{d}/AndroidManifest.xml').read()).group(1)
            if os.path.isdir(f'{d}/res'):
                sanitize(f'{d}/res')
            listing.append(f'{pkg}\t{os.path.abspath(d)}/res\t{g}:{a}:{v}\n')
    for scope in deps:
        p = path(GROUP, scope, '1', 'pom')
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'w').write(pom(GROUP, scope, deps[scope]))
    open(f'{OUT}/aars.txt', 'w').write(''.join(listing))
    open(f'{OUT}/stamp', 'w').write(stamp)
    print(f'aarprep: {len(aars)} AARs, {len(listing)} with resources')


main()
