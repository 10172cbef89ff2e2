#!/usr/bin/env python3
"""rgen.py APP_R.txt AARS.txt OUTDIR: one R.java per AAR package with that AAR's symbols and the app's values."""
import collections, os, sys


def table(path):
    t = collections.OrderedDict()
    for line in open(path):
        p = line.split(None, 3)
        if len(p) == 4:
            t[(p[1], p[2])] = (p[0], p[3].strip())
    return t


app = table(sys.argv[1])
pkgs = collections.defaultdict(collections.OrderedDict)
for line in open(sys.argv[2]):
    pkg, res, _ = line.rstrip('\n').split('\t')
    for k, (kind, _) in table(os.path.join(os.path.dirname(res), 'R.txt')).items():
        pkgs[pkg][k] = kind

for pkg, syms in pkgs.items():
    types = collections.OrderedDict()
    for (typ, name), kind in syms.items():
        val = app.get((typ, name)) or app.get((typ, name.replace('_android_', '_')))
        val = val[1] if val else ('{ }' if kind == 'int[]' else '0')
        types.setdefault(typ, []).append(f'    public static {kind} {name} = {val};\n')
    d = os.path.join(sys.argv[3], *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n')
        for typ, lines in types.items():
            f.write(f'  public static final class {typ} {{\n{"".join(lines)}  }}\n')
        f.write('}\n')
