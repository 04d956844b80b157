#!/usr/bin/env python3
"""Build aid: finds which sources compile together (javac over src/main/java + stubs + R, dropping every file
with an error until none is left). Writes target/fixpoint/{ok.txt,out.txt,errors.txt}; --pom rewrites the pom's
<excludes> with the files that don't compile. Needs `mvn generate-sources` and target/cp.txt (see README)."""
import os, re, subprocess, sys
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__))); os.chdir(top)
roots = ['src/main/java', 'stubs', 'target/generated-sources/r']
files = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')]
files = [f for f in files if not re.search(r'\.\d+\.java$', f)]
cp = open('target/cp.txt').read().strip() + ':target/classes'
# class files a former build left for these sources must not stand in for them
for f in files:
    d, n = os.path.split(os.path.relpath(f, next(r for r in roots if f.startswith(r))))
    cd = os.path.join('target/classes', d)
    if os.path.isdir(cd):
        for c in os.listdir(cd):
            if c == n[:-5] + '.class' or c.startswith(n[:-5] + '$'):
                os.remove(os.path.join(cd, c))
out = 'target/fixpoint'; os.makedirs(out, exist_ok=True)
errs_all = {}
live = set(files)
for it in range(60):
    with open(out + '/args', 'w') as a:
        a.write('\n'.join(sorted(live)))
    r = subprocess.run(['javac', '--release', '17', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none',
                        '-implicit:none', '-sourcepath', '', '-cp', cp, '-d', out + '/classes', '@' + out + '/args'],
                       capture_output=True, text=True)
    bad = {}
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*)$', r.stderr, re.M):
        f = os.path.relpath(m.group(1)) if os.path.isabs(m.group(1)) else m.group(1)
        bad.setdefault(f, []).append(m.group(2) + ': ' + m.group(3))
    if r.returncode == 0 and not bad:
        break
    if not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    for f, e in bad.items():
        errs_all.setdefault(f, e)
    live -= set(bad)
    print(f'pass {it}: {len(bad)} files with errors, {len(live)} left', file=sys.stderr)
main_ok = sorted(os.path.relpath(f, 'src/main/java') for f in live if f.startswith('src/main/java'))
main_all = sorted(os.path.relpath(os.path.join(d, f), 'src/main/java') for d, _, fs in os.walk('src/main/java') for f in fs if f.endswith('.java'))
excl = [f for f in main_all if f not in set(main_ok)]
open(out + '/ok.txt', 'w').write('\n'.join(sorted(live)) + '\n')
open(out + '/out.txt', 'w').write('\n'.join(excl) + '\n')
with open(out + '/errors.txt', 'w') as e:
    for f in sorted(errs_all):
        e.write(f + '\n' + ''.join('    ' + x + '\n' for x in errs_all[f][:15]))
bad_stubs = [f for f in errs_all if not f.startswith('src/main/java')]
print(f'compile: {len(main_ok)} of {len(main_all)} main files; out: {len(excl)}; other roots with errors: {bad_stubs}')
if '--pom' in sys.argv:
    p = open('pom.xml').read()
    body = ''.join(f'            <exclude>{f}</exclude>\n' for f in excl)
    p = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), p, flags=re.S)
    open('pom.xml', 'w').write(p)
