#!/bin/bash
# Makes the stand-in server's TLS key (one certificate naming every host in stubs/server/hosts) and a
# trust store holding that certificate, under target/. Nothing is fetched.
set -e
cd "$(dirname "$0")/.."
ks=target/stub-keystore.p12; ts=target/stub-truststore.p12
[ -f "$ts" ] && [ "$ts" -nt stubs/server/hosts ] && exit 0
mkdir -p target; rm -f "$ks" "$ts"
san=$(awk '!/^#/ && NF>1 {printf "%sdns:%s", sep, $2; sep=","}' stubs/server/hosts),ip:127.0.0.1
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stubs -ext "SAN=$san" \
  -keystore "$ks" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -alias stub -keystore "$ks" -storepass changeit -rfc -file target/stub-cert.pem >/dev/null 2>&1
keytool -importcert -noprompt -alias stub -file target/stub-cert.pem -keystore "$ts" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
