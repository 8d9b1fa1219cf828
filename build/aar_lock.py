#!/usr/bin/env python3
"""Print a flat, fully typed Maven <dependency> list (each with <exclusions>*:*) for the given Android libraries.
Usage: python3 aar_lock.py androidx.appcompat:appcompat:1.7.0 com.google.android.material:material:1.12.0 ...
Why: Gradle-published POMs omit <type>aar</type> on AAR deps, use exact ranges ([2.6.1]) that Maven can't reconcile,
and Maven picks nearest instead of highest versions. This collects the tree (collect only, nothing downloaded but POMs),
pins conflicting ranges to their highest version, excludes/redeclares mistyped AARs until the tree is complete, then
emits every node at the highest version seen, typed by its POM's <packaging>."""
import os, re, subprocess, sys, tempfile
M2 = os.path.expanduser('~/.m2/repository')
TREE = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree'
def vkey(v): return [(0, int(x)) if x.isdigit() else (1, x) for x in re.split(r'[.-]', v)]
def clean(v): return v.strip('[]()').split(',')[0]
def packaging(g, a, v):
    p = os.path.join(M2, *g.split('.'), a, v, '%s-%s.pom' % (a, v))
    if not os.path.exists(p):
        subprocess.run(['mvn', '-B', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get',
                        '-Dartifact=%s:%s:%s:pom' % (g, a, v), '-Dtransitive=false'], capture_output=True)
    m = re.search(r'<packaging>(.*?)</packaging>', open(p).read()) if os.path.exists(p) else None
    return m.group(1) if m else 'jar'
def dep(g, a, v, aar, excl): return ('<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s</dependency>'
                                     % (g, a, v, '<type>aar</type>' if aar else '', excl))
wishes = [w.split(':') for w in sys.argv[1:]]
d = tempfile.mkdtemp(); pins = {}; W = set()
for it in range(60):
    ex = '<exclusions>%s</exclusions>' % ''.join('<exclusion><groupId>%s</groupId><artifactId>%s</artifactId></exclusion>' % k for k in sorted(W)) if W else ''
    direct = [(g, a, v) for g, a, v in wishes] + [(g, a, pins.get((g, a), (0, None))[1]) for g, a in sorted(W) if (g, a) not in {(w[0], w[1]) for w in wishes}]
    deps = ''.join(dep(g, a, v or pins[(g, a)][1], packaging(g, a, v or pins[(g, a)][1]) == 'aar', ex) for g, a, v in direct)
    dm = ''.join(dep(g, a, v, t == 'aar', '') for (g, a), (t, v) in sorted(pins.items()))
    open(d + '/pom.xml', 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
        '<dependencyManagement><dependencies>%s</dependencies></dependencyManagement><dependencies>%s</dependencies></project>' % (dm, deps))
    r = subprocess.run(['mvn', '-B', TREE, '-Dverbose', '-DoutputFile=tree.txt'], cwd=d, capture_output=True, text=True)
    if r.returncode:
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout + r.stderr)
        if not m: sys.exit((r.stdout + r.stderr)[-3000:])
        for path in m.group(1).split(', '):
            g, a, t, v = path.split(' -> ')[-1].split(':')[:4]; v = clean(v)
            if (g, a) not in pins or vkey(v) > vkey(pins[(g, a)][1]): pins[(g, a)] = (t, v)
        continue
    seen = {}
    for l in open(d + '/tree.txt').read().splitlines()[1:]:
        m = re.match(r'[|+\\\- ]*\(?([^:\s]+):([^:\s]+):([^:\s]+):([^:\s]+):([a-z]+)', l)
        if not m or m.group(5) == 'test': continue
        g, a, t, v, _ = m.groups(); v = clean(v); s = seen.setdefault((g, a), set()); s.add((t, v))
        m2 = re.search(r'version managed from ([^;)\s]+)', l)
        if m2: s.add((t, clean(m2.group(1))))
    newW = {k for k, tv in seen.items() if any(t == 'jar' for t, v in tv) and packaging(*k, max((v for t, v in tv), key=vkey)) == 'aar'}
    for k, tv in seen.items():
        v = max((v for t, v in tv), key=vkey)
        if k not in pins or vkey(v) > vkey(pins[k][1]): pins[k] = ('aar' if packaging(*k, v) == 'aar' else 'jar', v)
    if newW <= W: break
    W |= newW
skip = re.compile(r'^org\.jetbrains\.kotlin:kotlin-stdlib')   # declare your own kotlin-stdlib (2.x also replaces -jdk7/-jdk8/-common)
for (g, a), (t, v) in sorted(pins.items()):
    if g == 'x' or skip.match(g + ':' + a): continue
    print('    ' + dep(g, a, v, packaging(g, a, v) == 'aar', '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'))
