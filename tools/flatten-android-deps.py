#!/usr/bin/env python3
"""Dev-time helper (not run by the build). Resolves the Android dependency graph the
Gradle way (highest version of each groupId:artifactId wins, runtime deps included)
by reading POMs from ~/.m2 (fetching missing ones with `mvn dependency:get`), then
writes a flat dependency list: AARs typed `aar` with `*:*` exclusions, jars plain.
usage: python3 tools/flatten-android-deps.py  (reads tools/android-deps.txt, rewrites
the <!-- BEGIN android-deps --> ... <!-- END android-deps --> block of pom.xml)"""
import re, os, subprocess, sys, collections
M2 = os.path.expanduser('~/.m2/repository')
SKIP_G = ('org.jetbrains.kotlin',)       # kotlin-stdlib is managed by the app itself
def pom(g,a,v):
    p = f"{M2}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
    if not os.path.exists(p):
        subprocess.run(['mvn','-q','-B','dependency:get',f'-Dartifact={g}:{a}:{v}:pom','-Dtransitive=false'],capture_output=True)
    return open(p).read() if os.path.exists(p) else None
def vkey(v): return [int(x) if x.isdigit() else -1 for x in re.split(r'[.-]', v)]
cache = {}
def info(g,a,v):
    if (g,a,v) in cache: return cache[(g,a,v)]
    t = pom(g,a,v)
    if t is None: cache[(g,a,v)] = ('missing', [], []); return cache[(g,a,v)]
    pk = re.search(r'<packaging>(.*?)</packaging>', t)
    # Gradle publishes its dependency *constraints* as <dependencyManagement> (e.g. collection
    # 1.4.2 -> collection-ktx 1.4.2): honoured below for artifacts that are in the graph.
    dm = re.search(r'<dependencyManagement>(.*?)</dependencyManagement>', t, re.S)
    cons = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', dm.group(1) if dm else '', re.S):
        f = lambda k: (re.search(rf'<{k}>\s*(.*?)\s*</{k}>', d) or [None,None])[1]
        if f('version') and '$' not in f('version').replace('${project.version}', v) and f('scope') != 'import':
            cons.append((f('groupId'), f('artifactId'), f('version').replace('${project.version}', v).strip('[]() ').split(',')[0]))
    body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>|<parent>.*?</parent>|<build>.*?</build>','',t,flags=re.S)
    ds = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', body, re.S):
        f = lambda k: (re.search(rf'<{k}>\s*(.*?)\s*</{k}>', d) or [None,None])[1]
        dg, da, dv, sc, opt = f('groupId'), f('artifactId'), f('version'), f('scope') or 'compile', f('optional')
        if sc in ('test','provided','system','import') or opt == 'true' or dv is None: continue
        dv = dv.replace('${project.version}', v).strip('[]() ').split(',')[0]
        if '$' in dv: print('WARN unresolved version', g,a,v,'->',dg,da,dv, file=sys.stderr); continue
        ds.append((dg,da,dv))
    cache[(g,a,v)] = (pk.group(1) if pk else 'jar', ds, cons)
    return cache[(g,a,v)]
HERE = os.path.dirname(os.path.abspath(__file__))
roots = [tuple(l.strip().split(':')) for l in open(os.path.join(HERE, 'android-deps.txt')) if l.strip() and not l.startswith('#')]
sel = {}
for g,a,v in roots: sel[(g,a)] = v
while True:
    changed = False; reach = []; seen = set(); q = collections.deque((g,a) for g,a,_ in roots)
    while q:
        ga = q.popleft()
        if ga in seen: continue
        seen.add(ga); reach.append(ga)
        for dg,da,dv in info(*ga, sel[ga])[1]:
            if (dg,da) not in sel or vkey(dv) > vkey(sel[(dg,da)]):
                sel[(dg,da)] = dv; changed = True
            q.append((dg,da))
    for ga in reach:
        for cg,ca,cv in info(*ga, sel[ga])[2]:
            if (cg,ca) in seen and vkey(cv) > vkey(sel[(cg,ca)]) and info(cg,ca,cv)[0] != 'missing':
                sel[(cg,ca)] = cv; changed = True
    if not changed: break
out = []
for g,a in reach:
    if g in SKIP_G: continue
    v = sel[(g,a)]; pk = info(g,a,v)[0]
    if pk == 'aar':
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    elif pk in ('jar','bundle'):
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    else:
        if pk == 'missing': print(f'WARNING: no POM for {g}:{a}:{v}', file=sys.stderr)
        out.append(f'    <!-- {g}:{a}:{v} packaging={pk} skipped -->')
pomf = os.path.join(HERE, '..', 'pom.xml'); p = open(pomf).read()
b, e = '<!-- BEGIN android-deps', '    <!-- END android-deps -->'
i = p.index(b); i = p.index('\n', i) + 1; j = p.index(e)
open(pomf, 'w').write(p[:i] + '\n'.join(out) + '\n' + p[j:])
print(f'{len(out)} dependencies written to pom.xml')
